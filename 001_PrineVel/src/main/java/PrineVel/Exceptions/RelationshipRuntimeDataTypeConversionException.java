package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * Catchable as RelationshipRuntimeDataAccessException or RelationshipRuntimeException; offers both
 * a message and an object constructor.
 */
public class RelationshipRuntimeDataTypeConversionException  extends RelationshipRuntimeDataAccessException
{

	/**
		Class constructor.

		@param msg     - Fully-Formatted non-Internal Error Message Text.
	*/
	public RelationshipRuntimeDataTypeConversionException(String msg) 
	{
		super(msg);
	}

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public RelationshipRuntimeDataTypeConversionException(CxExceptionObject ceoExceptionObject) 
	{
		super(ceoExceptionObject);
	}

}
