package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * Parent of ServiceCallUncompletedException and UnableToLoginToAppException; one catch here covers
 * both.
 */
public class TransportException extends InterchangeExceptions {

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public TransportException(CxExceptionObject ceoExceptionObject) {
		super(ceoExceptionObject);
	}



}
