package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
	This exception is thrown when repository service data access issues
	occur.
*/
public class RepositoryException extends InterchangeExceptions {

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public RepositoryException(CxExceptionObject ceoExceptionObject) {
		// Also the parent of ReposEntityNotFoundException; both take only a CxExceptionObject.
		super(ceoExceptionObject);
	}



}
