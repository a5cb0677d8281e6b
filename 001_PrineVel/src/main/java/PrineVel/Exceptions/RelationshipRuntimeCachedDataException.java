package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
	This is thrown whenever the repository fails to load data that is 
	required for the runtime (things like Relationships, deleteStatement, 
	insertStatement, selectStatement, and such). 
*/
public class RelationshipRuntimeCachedDataException extends RelationshipRuntimeDataAccessException
{

	/**
		Class constructor.

		@param msg     - Fully-Formatted non-Internal Error Message Text.
	*/
	public RelationshipRuntimeCachedDataException(String msg) 
	{
		// Extends the data-access exception, so handlers for
		// RelationshipRuntimeDataAccessException or RelationshipRuntimeException also catch this.
		super(msg);
	}

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public RelationshipRuntimeCachedDataException(CxExceptionObject ceoExceptionObject) 
	{
		// The object form forwards unchanged up the same chain.
		super(ceoExceptionObject);
	}

}
