/*
 * Forwards its required CxExceptionObject to InterchangeExceptions and adds no state, only a
 * distinct type to catch.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class SetDefaultFailedException
    extends InterchangeExceptions
{



    public SetDefaultFailedException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
