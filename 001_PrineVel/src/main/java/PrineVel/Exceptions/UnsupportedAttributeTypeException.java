package PrineVel.Exceptions;

import Collaboration.CollaborationException;

public class UnsupportedAttributeTypeException extends CollaborationException
{
    /**
        Class constructor.

        @param msg     - Fully-Formatted non-Internal Error Message Text.
        @param attributeName     - Attribute Name
    */
    public UnsupportedAttributeTypeException(String msg, String attributeName)
    {
        // Same argument order as UnknownAttributeException, msg as the type, then attribute name
        // as the message; neither class extends the other.
        super(msg, attributeName);
    }
}
