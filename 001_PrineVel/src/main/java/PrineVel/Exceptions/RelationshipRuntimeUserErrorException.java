package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * Parent of the general and metadata user-error exceptions; it does not extend the data-access
 * branch.
 */
public class RelationshipRuntimeUserErrorException  extends RelationshipRuntimeException
{

	/**
		Class constructor.

		@param msg     - Fully-Formatted non-Internal Error Message Text.
	*/
	public RelationshipRuntimeUserErrorException(String msg) 
	{
		super(msg);
	}

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public RelationshipRuntimeUserErrorException(CxExceptionObject ceoExceptionObject) 
	{
		super(ceoExceptionObject);
	}

}
