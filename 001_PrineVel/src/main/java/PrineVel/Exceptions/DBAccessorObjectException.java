package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exceptions occurs when the Engine's DBAccessorObject receives
 * bad parameters.
 */
public class DBAccessorObjectException extends InterchangeExceptions 
{
    /**
     * Only an exception-object constructor; a null argument fails with NullPointerException.
     */
    public DBAccessorObjectException(CxExceptionObject obj) {
      super(obj);
    }
}
