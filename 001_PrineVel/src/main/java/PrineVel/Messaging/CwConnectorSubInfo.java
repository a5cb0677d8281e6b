package PrineVel.Messaging;

import java.io.Serializable;

/**
 * One subscription to a connector: the collaboration and its port bound to it.
 */
public class CwConnectorSubInfo implements Serializable
{
	public String collabName;
	public String portName;

	public CwConnectorSubInfo(String collabName, String portName)
	{
		this.collabName = collabName;
		this.portName = portName;
	}
}
