package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
	This is thrown whenever the runtime fails to make a db connection.. 
*/
public class RelationshipRuntimeGeneralDBAccessException  extends RelationshipRuntimeDataAccessException
{

	/**
		Class constructor.

		@param msg     - Fully-Formatted non-Internal Error Message Text.
	*/
	public RelationshipRuntimeGeneralDBAccessException(String msg) 
	{
		// In one try statement its catch must come before
		// RelationshipRuntimeDataAccessException's; the reverse order does not compile.
		super(msg);
	}

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public RelationshipRuntimeGeneralDBAccessException(CxExceptionObject ceoExceptionObject) 
	{
		super(ceoExceptionObject);
	}

}
