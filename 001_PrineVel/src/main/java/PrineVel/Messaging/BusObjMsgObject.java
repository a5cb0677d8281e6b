package PrineVel.Messaging;

import PrineVel.BusinessObject;

import java.io.Serializable;

/**
 * A business object sent as a message from the application's side of a connector.
 */
public class BusObjMsgObject implements Serializable
{
	private BusinessObject busObj;

	public BusObjMsgObject(BusinessObject busObj)
	{
		this.busObj = busObj;
	}

	public BusinessObject getBusObj()
	{
		return busObj;
	}
}
