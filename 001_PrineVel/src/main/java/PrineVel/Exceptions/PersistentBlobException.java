/*
 * Distinct InterchangeExceptions subtype that callers can catch separately; it is built from a
 * CxExceptionObject.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class PersistentBlobException
    extends InterchangeExceptions
{



    public PersistentBlobException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
