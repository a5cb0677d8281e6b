package PrineVel;

import java.io.Serializable;

/**
 * The outcome of a service call: a status (SUCCEED or FAIL) and, for a failure, its message.
 */
public class ReturnStatusDescriptor implements Serializable
{
	public static final int SUCCEED = 0;
	public static final int FAIL = -1;

	private int status = SUCCEED;
	private String errorString;

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public String getErrorString()
	{
		return errorString;
	}

	public void setErrorString(String errorString)
	{
		this.errorString = errorString;
	}
}
