/*
 * InterchangeExceptions subtype built from a CxExceptionObject; TransactionServicesException
 * extends it, so catching it catches both.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class PersistentBusinessObjectException
    extends InterchangeExceptions
{



    public PersistentBusinessObjectException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
