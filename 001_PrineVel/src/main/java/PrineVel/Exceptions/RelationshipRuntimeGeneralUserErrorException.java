package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
  * This is thrown whenever there's an error due to meta data such as 
  * criteria incorrectly provided of incorrect argument type provided for retrieval
  * of a parameter.. 
*/
public class RelationshipRuntimeGeneralUserErrorException  extends RelationshipRuntimeUserErrorException
{

	/**
		Class constructor.

		@param msg     - Fully-Formatted non-Internal Error Message Text.
	*/
	public RelationshipRuntimeGeneralUserErrorException(String msg) 
	{
		// Belongs to the user-error branch, not data access; handlers for
		// RelationshipRuntimeDataAccessException will not catch it.
		super(msg);
	}

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public RelationshipRuntimeGeneralUserErrorException(CxExceptionObject ceoExceptionObject) 
	{
		// The object form forwards up the same branch.
		super(ceoExceptionObject);
	}

}
