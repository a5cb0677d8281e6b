/*
 * InterchangeExceptions subtype with a single constructor that forwards its CxExceptionObject to
 * the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class PersistentFailedEventKeysException
    extends InterchangeExceptions
{



    public PersistentFailedEventKeysException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
