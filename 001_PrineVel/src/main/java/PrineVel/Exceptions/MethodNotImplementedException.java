package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown when a method is not implemented.
 *
 */
public class MethodNotImplementedException extends MonitorException
{
    /**
     * A checked MonitorException, not an unchecked one; callers must catch or declare it.
     */
    public MethodNotImplementedException(CxExceptionObject obj) 
    {
        super(obj);
    }
}
