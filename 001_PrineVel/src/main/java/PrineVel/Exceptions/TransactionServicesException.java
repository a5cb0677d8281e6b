package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * Extends PersistentBusinessObjectException rather than InterchangeExceptions directly, so its
 * handlers catch this too.
 */
public class TransactionServicesException extends PersistentBusinessObjectException {

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public TransactionServicesException(CxExceptionObject ceoExceptionObject) {
		super(ceoExceptionObject);
	}



}
