/*
 * Can be built with no arguments or from a CxExceptionObject handed to InterchangeExceptions.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class TransactionClientException
    extends InterchangeExceptions
{
    public TransactionClientException()
    {

    }


    public TransactionClientException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
