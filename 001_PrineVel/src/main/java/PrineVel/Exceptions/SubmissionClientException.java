package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class SubmissionClientException extends InterchangeExceptions {

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public SubmissionClientException(CxExceptionObject ceoExceptionObject) {
		// Forwards the exception object as is; no other state is kept here.
		super(ceoExceptionObject);
	}



}
