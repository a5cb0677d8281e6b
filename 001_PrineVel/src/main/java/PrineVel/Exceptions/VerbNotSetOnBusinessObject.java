package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class VerbNotSetOnBusinessObject extends InterchangeExceptions {

	/**
		Class constructor.

		@param cxExceptionObject        - The Interchange Exception Object.
	*/
	public VerbNotSetOnBusinessObject(CxExceptionObject cxExceptionObject) 
	{
		// Built only from the Interchange exception object; no message-only form exists.
		super(cxExceptionObject);
	}


}
