package PrineVel;

import java.io.Serializable;

/**
 * What is handed to a connector: a business object, which the connector's answer replaces.
 */
public class DeliveryItem implements Serializable
{
	private Object content;

	public void setContent(Object content)
	{
		this.content = content;
	}

	public Object getContent()
	{
		return content;
	}
}
