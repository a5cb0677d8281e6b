/*
 * InterchangeExceptions subtype whose single constructor forwards a CxExceptionObject to the
 * superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class XMLException
    extends InterchangeExceptions
{



    public XMLException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
