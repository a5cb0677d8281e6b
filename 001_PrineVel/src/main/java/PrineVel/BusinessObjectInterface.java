package PrineVel;

import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

/**
 * A business object: an instance of a type defined in the BusObjSpecDirectory, holding a verb and
 * one value per attribute. A simple attribute holds a String, a single cardinality attribute a
 * business object, a multiple cardinality attribute a CxObjectContainerInterface; null when unset.
 */
public interface BusinessObjectInterface
{
	String getName();

	String getVerb();

	void setVerb(String verb) throws BusObjInvalidVerbException;

	String getAppText();

	int getAttrCount();

	CxObjectAttr getAttrDesc(int position) throws CxObjectNoSuchAttributeException;

	CxObjectAttr getAttrDesc(String name) throws CxObjectNoSuchAttributeException;

	String getAttrName(int position) throws CxObjectNoSuchAttributeException;

	Object getAttrValue(int position) throws CxObjectNoSuchAttributeException;

	Object getAttrValue(String name) throws CxObjectNoSuchAttributeException;

	Object getAttribute(String name) throws CxObjectNoSuchAttributeException;

	void setAttrValue(int position, Object value) throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException;

	void setAttrValue(String name, Object value) throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException;

	boolean isIgnore(int position) throws CxObjectNoSuchAttributeException;

	boolean isBlank(int position) throws CxObjectNoSuchAttributeException;

	String getDefaultAttrValue(String name) throws CxObjectNoSuchAttributeException;
}
