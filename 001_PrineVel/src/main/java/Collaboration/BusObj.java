package Collaboration;

import PrineVel.BusObjSpecDirectory;
import PrineVel.BusinessObject;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;

/**
 * The business object as a collaboration sees it; its attributes are read and written through the
 * BusinessObject methods (getAttrValue, setAttrValue, getVerb, setVerb).
 */
public class BusObj extends BusinessObject
{
	public BusObj(String typeName) throws CollaborationException
	{
		super(getSpec(typeName));
	}

	private static BusObjSpecDirectory.Spec getSpec(String typeName) throws CollaborationException
	{
		try
		{
			return BusObjSpecDirectory.getDefault().getSpec(typeName);
		}
		catch (BusObjSpecNameNotFoundException e)
		{
			throw new CollaborationException("BusObjSpecNameNotFoundException", e.getMessage());
		}
	}

	/**
	 * Takes over the other object's type, verb and values.
	 */
	public void set(BusinessObject other)
	{
		copyFrom(other);
	}

	/**
	 * Copies the other object's type, verb and values in.
	 */
	public void copy(BusinessObject other)
	{
		copyFrom(other);
	}
}
