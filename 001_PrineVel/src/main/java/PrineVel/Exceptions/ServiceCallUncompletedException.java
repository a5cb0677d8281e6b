package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
	This exception is thrown when Service call does not get completed.
 */
public class ServiceCallUncompletedException extends TransportException {

    /**
		Class constructor.

		@param cxExceptionObject the Interchange Exception Object
	 */
    public ServiceCallUncompletedException (CxExceptionObject cxExceptionObject)
    {
        // Extends TransportException, so transport handlers also catch an uncompleted service
        // call.
        super(cxExceptionObject);
    }

}
