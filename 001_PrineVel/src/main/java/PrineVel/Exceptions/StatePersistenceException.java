/*
 * InterchangeExceptions subtype with no state of its own; the CxExceptionObject goes directly to
 * the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class StatePersistenceException
    extends InterchangeExceptions
{



    public StatePersistenceException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
