/*
 * A PersistentSessionException subtype that can be built only from an exception object.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class DuplicateAccessorException extends PersistentSessionException
{
    public DuplicateAccessorException(CxExceptionObject obj)
    {
        super(obj);
    }    
}
