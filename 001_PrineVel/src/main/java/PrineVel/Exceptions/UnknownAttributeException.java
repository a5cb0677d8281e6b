package PrineVel.Exceptions;

import Collaboration.CollaborationException;

public class UnknownAttributeException extends CollaborationException
{
    /**
        Class constructor.

        @param msg     - Fully-Formatted non-Internal Error Message Text.
        @param attributeName     - Attribute Name
    */
    public UnknownAttributeException(String msg, String attributeName)
    {
        // CollaborationException's constructor takes the exception type first and the message
        // second, so msg goes in as the type and attributeName as the message; no
        // CxExceptionObject form.
        super(msg, attributeName);
    }
}
