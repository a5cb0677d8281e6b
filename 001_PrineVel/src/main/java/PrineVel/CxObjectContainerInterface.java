package PrineVel;

import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

/**
 * The value of a multiple cardinality attribute: the child business objects in order.
 */
public interface CxObjectContainerInterface
{
	int getObjectCount();

	BusinessObjectInterface getBusinessObject(int index) throws CxObjectNoSuchAttributeException;

	void insertBusinessObject(BusinessObjectInterface bo) throws CxObjectInvalidAttrException;
}
