package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class SubmissionServicesException extends InterchangeExceptions {

	/**
		Class constructor.

		@param ceoExceptionObject   - The exception object 
	*/
	public SubmissionServicesException(CxExceptionObject ceoExceptionObject) {
		// Separate from SubmissionClientException; neither extends the other, so each needs its
		// own catch.
		super(ceoExceptionObject);
	}



}
