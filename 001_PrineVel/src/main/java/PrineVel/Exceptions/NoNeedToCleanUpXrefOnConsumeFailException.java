package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

//RUN TIME
public class NoNeedToCleanUpXrefOnConsumeFailException extends RunTimeEntityException 
{

	/**	
		Constructor to pass in CxExceptionObject.

		@param	cxExceptionObject     - Interchange Exception Object to pass into base RunTimeEntityException class.
	*/
	public NoNeedToCleanUpXrefOnConsumeFailException(CxExceptionObject cxExceptionObject) 
	{
		// Passes the fixed label "MapException" ahead of the object, as the other map runtime
		// exceptions here do.
		super("MapException", cxExceptionObject);
	}

}
