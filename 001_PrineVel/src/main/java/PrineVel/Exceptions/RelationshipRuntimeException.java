package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
	This is thrown whenever the runtime encounters an error. 
*/
public class RelationshipRuntimeException extends InterchangeExceptions
{

	/**
		Class constructor.

		@param msg     - Fully-Formatted non-Internal Error Message Text.
	*/
	public RelationshipRuntimeException(String msg) 
	{
		// Root of the relationship runtime hierarchy; catching it covers both the data-access and
		// user-error branches.
		super(msg);
	}

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public RelationshipRuntimeException(CxExceptionObject ceoExceptionObject) 
	{
		super(ceoExceptionObject);
	}


}
