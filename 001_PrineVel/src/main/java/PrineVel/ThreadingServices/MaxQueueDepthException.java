package PrineVel.ThreadingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * The exception used for maxQueueDepth enqueue call.
 */
public class MaxQueueDepthException extends InterchangeExceptions
{
    /**
     * Constructor.
     * @param msg the error message
     */
    public MaxQueueDepthException(CxExceptionObject msg)
    {
        // Passes the message object on to the InterchangeExceptions base.
        super(msg);
    }
}
