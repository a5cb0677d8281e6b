package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

//RUN TIME
public class UnableToChooseMapException extends RunTimeEntityException {

	/**	
		Constructor to pass in CxExceptionObject.

		@param cxExceptionObject     - Interchange Exception Object to pass into base RunTimeEntityException class.
	*/
	public UnableToChooseMapException(CxExceptionObject cxExceptionObject) 
	{
		// Passes the fixed "MapException" label, the same one the other map runtime exceptions
		// use.
		super("MapException", cxExceptionObject);
	}

}
