/*
 * Exception extending PersistentSessionException, built from either an exception object or a
 * message, each passed unchanged to the parent constructor.
 */
package PrineVel.CachingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.PersistentSessionException;

public class InvalidPoolException
	extends PersistentSessionException
{

	public InvalidPoolException(CxExceptionObject errorObj)
	{
		super(errorObj);
	}

	public InvalidPoolException(String errorMessage)
	{
		super(errorMessage);
	}
}
