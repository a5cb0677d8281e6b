package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
  * This exception is thrown when the connector agent with class loader
  * is unable to form an login connection to the actual application
  * class
  *
  *
*/
public class UnableToLoginToAppException
    extends TransportException
{

    /**
        Class constructor.

        @param cxExceptionObject the Interchange Exception Object
    */
    public UnableToLoginToAppException(CxExceptionObject cxExceptionObject)
    {
        // A catch of TransportException also takes this; catch it first to handle a login failure
        // on its own.
        super(cxExceptionObject);
    }

}
