/*
 * Separate InterchangeExceptions subtype; construction requires a CxExceptionObject, which goes
 * straight to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class PropertyUpdateFailedException
    extends InterchangeExceptions
{



    public PropertyUpdateFailedException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
