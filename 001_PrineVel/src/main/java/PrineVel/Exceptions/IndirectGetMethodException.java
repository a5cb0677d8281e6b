package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown when an indirect get method cannot be used.
 */
                                                                                                                                            
public class IndirectGetMethodException extends MonitorException
{
    /**
     * Reaches InterchangeExceptions through MonitorException, so a null obj throws
     * NullPointerException there.
     */
    public IndirectGetMethodException(CxExceptionObject obj) 
    {
        super(obj);
    }
}
