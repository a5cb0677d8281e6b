/*
 * Holds the children of a multiple cardinality attribute in insertion order and checks indexes on
 * reading.
 */
package PrineVel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

/**
 * The container a multiple cardinality attribute holds.
 */
public class CxObjectContainer implements CxObjectContainerInterface, Serializable
{
	List children = new ArrayList();

	public int getObjectCount()
	{
		return children.size();
	}

	public BusinessObjectInterface getBusinessObject(int index) throws CxObjectNoSuchAttributeException
	{
		// Valid indexes run from 0 to size-1; in a container of 3, index 3 throws.
		if (index < 0 || index >= children.size())
		{
			throw new CxObjectNoSuchAttributeException(new CxExceptionObject("", 0, 0,
				"No object " + index + " in a container of " + children.size()));
		}
		return (BusinessObjectInterface) children.get(index);
	}

	public void insertBusinessObject(BusinessObjectInterface bo)
	{
		// Appends, so the new child's index is the count before the call; duplicates are kept.
		children.add(bo);
	}

	public String toString()
	{
		return children.toString();
	}
}
