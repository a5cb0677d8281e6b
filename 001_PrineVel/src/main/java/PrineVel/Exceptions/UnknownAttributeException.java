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
        // Message first, attribute name second, in the order CollaborationException's constructor
        // receives them; no CxExceptionObject form.
        super(msg, attributeName);
    }
}
