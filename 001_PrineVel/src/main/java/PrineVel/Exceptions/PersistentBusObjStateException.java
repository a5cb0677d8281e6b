/*
 * InterchangeExceptions subtype with no fields or behavior of its own beyond its
 * CxExceptionObject.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class PersistentBusObjStateException
    extends InterchangeExceptions
{

    public PersistentBusObjStateException(CxExceptionObject cxExceptionObject)
    {
        super(cxExceptionObject);
    }

}
