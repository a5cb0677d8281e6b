package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * Sibling of the not-found case under data access; catch each separately to tell the two apart.
 */
public class RelationshipRuntimeOutputParamWasNullException  extends RelationshipRuntimeDataAccessException
{

	/**
		Class constructor.

		@param msg     - Fully-Formatted non-Internal Error Message Text.
	*/
	public RelationshipRuntimeOutputParamWasNullException(String msg) 
	{
		super(msg);
	}

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public RelationshipRuntimeOutputParamWasNullException(CxExceptionObject ceoExceptionObject) 
	{
		super(ceoExceptionObject);
	}

}
