package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
	This is thrown whenever the stored procedure or join meta data stored in the repository 
	has errors such as: criteria incorrectly provided of incorrect argument type.
*/
public class RelationshipRuntimeMetaDataErrorException extends RelationshipRuntimeUserErrorException
{

	/**
		Class constructor.

		@param msg     - Fully-Formatted non-Internal Error Message Text.
	*/
	public RelationshipRuntimeMetaDataErrorException(String msg) 
	{
		// Shares the user-error parent with RelationshipRuntimeGeneralUserErrorException; one
		// catch of RelationshipRuntimeUserErrorException covers both.
		super(msg);
	}

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public RelationshipRuntimeMetaDataErrorException(CxExceptionObject ceoExceptionObject) 
	{
		// Forwards the object unchanged to the user-error parent.
		super(ceoExceptionObject);
	}

}
