package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

//RUN TIME
public class RegisterWithMapServiceFailedException extends RunTimeEntityException {

    /**
       Class constructor.

       @param msg the Fully-Formatted non-Internal Error Message Text
    */
    public RegisterWithMapServiceFailedException(String msg) {
        // Message-only form; no label is passed, unlike the object form below.
        super(msg);
    }
	/**	
		Constructor to pass in CxExceptionObject.

		@param	cxExceptionObject     - Interchange Exception Object to pass into base RunTimeEntityException class.
	*/
	public RegisterWithMapServiceFailedException(CxExceptionObject cxExceptionObject) 
	{
		// Same fixed "MapException" label as the other map runtime exceptions.
		super("MapException", cxExceptionObject);
	}

}
