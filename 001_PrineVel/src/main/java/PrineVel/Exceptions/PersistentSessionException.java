package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * Unlike most classes here, it can be built from either a CxExceptionObject or a plain message
 * string.
 */
public class PersistentSessionException
    extends InterchangeExceptions
{

    /**
        Class constructor.

        @param cxExceptionObject the Interchange Exception Object
    */
    public PersistentSessionException(CxExceptionObject cxExceptionObject)
    {
        super(cxExceptionObject);
    }


    /**
        Class constructor.

        @param msg the Internal Error Message Text
    */
    public PersistentSessionException(String msg)
    {
        super(msg);
    }


}
