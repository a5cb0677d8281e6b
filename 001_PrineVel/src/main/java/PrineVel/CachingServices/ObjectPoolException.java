/*
 * Exception deriving from InterchangeExceptions rather than PersistentSessionException; both
 * constructors pass the exception object or message straight to the parent.
 */
package PrineVel.CachingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class ObjectPoolException
	extends InterchangeExceptions
{

	public ObjectPoolException(CxExceptionObject errorObj)
	{
		super(errorObj);
	}

	public ObjectPoolException(String errorMessage)
	{
		super(errorMessage);
	}
}
