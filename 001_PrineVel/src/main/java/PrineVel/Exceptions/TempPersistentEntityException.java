/*
 * Built either from a CxExceptionObject or with no arguments.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class TempPersistentEntityException
    extends InterchangeExceptions
{
    /**
     * Implicitly runs the no-argument constructor of InterchangeExceptions.
     */
    public TempPersistentEntityException()
    {

    }


    public TempPersistentEntityException(CxExceptionObject ceo)
    {
        super(ceo);
    }




}
