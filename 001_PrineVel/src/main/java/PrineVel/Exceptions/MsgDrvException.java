/*
 * Exception type that passes its CxExceptionObject straight to InterchangeExceptions.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class MsgDrvException
    extends InterchangeExceptions
{



    public MsgDrvException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
