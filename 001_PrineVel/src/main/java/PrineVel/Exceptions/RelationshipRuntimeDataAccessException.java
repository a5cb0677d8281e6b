package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
	This is thrown whenever the repository fails to load data that is 
	required for the runtime (things like Relationships, deleteStatement, 
	insertStatement, selectStatement, and such). 
*/
public class RelationshipRuntimeDataAccessException extends RelationshipRuntimeException
{

	/**
		Class constructor.

		@param msg     - Fully-Formatted non-Internal Error Message Text.
	*/
	public RelationshipRuntimeDataAccessException(String msg) 
	{
		// Middle of the chain: cached-data, type-conversion, duplicate-identity, DB-access and
		// output-parameter exceptions all extend this class.
		super(msg);
	}

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public RelationshipRuntimeDataAccessException(CxExceptionObject ceoExceptionObject) 
	{
		// Forwards the object to RelationshipRuntimeException unchanged.
		super(ceoExceptionObject);
	}

}
