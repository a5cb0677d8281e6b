package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
	This is thrown whenever the stored procedure has multiple names for it's output
	that have slightly different kind of names that change in different environments.
*/
public class RelationshipRuntimeOutputParamNotFoundException   extends RelationshipRuntimeDataAccessException
{

	/**
		Class constructor.

		@param msg     - Fully-Formatted non-Internal Error Message Text.
	*/
	public RelationshipRuntimeOutputParamNotFoundException(String msg) 
	{
		// A data-access subtype, so data-access handlers catch it; the user-error handlers do not.
		super(msg);
	}

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public RelationshipRuntimeOutputParamNotFoundException(CxExceptionObject ceoExceptionObject) 
	{
		// The object form follows the same chain.
		super(ceoExceptionObject);
	}

}
