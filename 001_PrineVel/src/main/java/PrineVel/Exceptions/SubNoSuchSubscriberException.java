/*
 * Thin InterchangeExceptions subtype whose one constructor passes the given CxExceptionObject on
 * to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class SubNoSuchSubscriberException
    extends InterchangeExceptions
{



    public SubNoSuchSubscriberException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
