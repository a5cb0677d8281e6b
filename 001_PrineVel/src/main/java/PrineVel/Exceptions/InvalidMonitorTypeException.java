package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown when a monitor type is invalid
 *
 */
public class InvalidMonitorTypeException extends MonitorException
{
    /**
     * Catchable as MonitorException; a null obj throws NullPointerException in
     * InterchangeExceptions.
     */
    public InvalidMonitorTypeException(CxExceptionObject obj) 
    {
        super(obj);
    }
}
