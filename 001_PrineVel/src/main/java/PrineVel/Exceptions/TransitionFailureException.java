/*
 * Adds only a distinct catchable type; its constructor hands the CxExceptionObject to
 * InterchangeExceptions unchanged.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class TransitionFailureException
    extends InterchangeExceptions
{



    public TransitionFailureException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
