package PrineVel.ThreadingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * The exception used for an invalid message getting enqueued.
 */
public class InvalidMessageException extends InterchangeExceptions
{
    /**
     * Constructor.
     * @param msg the error message
     */
    public InvalidMessageException(CxExceptionObject msg)
    {
        // Passes the message object on to the InterchangeExceptions base.
        super(msg);
    }
}
