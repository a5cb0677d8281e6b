/*
 * InterchangeExceptions subtype whose only constructor forwards the given CxExceptionObject
 * unchanged.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class NoRuntimeUpdateException
    extends InterchangeExceptions
{



    public NoRuntimeUpdateException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
