/*
 * Subclass of InterchangeExceptions adding no fields; each constructor passes its
 * CxExceptionObject, or nothing, straight to the parent constructor.
 */
package PrineVel;

import PrineVel.Exceptions.InterchangeExceptions;

public class CxConfigException extends InterchangeExceptions {
    
    public CxConfigException (CxExceptionObject exceptionObject)
    {
        super(exceptionObject);
    }

    public CxConfigException()
    {
        super();
    }

}
