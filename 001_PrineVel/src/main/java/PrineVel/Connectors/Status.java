package PrineVel.Connectors;

import java.io.Serializable;

/**
 * A status code; the subclasses give the codes and their strings.
 */
public class Status implements Serializable
{
	protected int status;

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}
}
