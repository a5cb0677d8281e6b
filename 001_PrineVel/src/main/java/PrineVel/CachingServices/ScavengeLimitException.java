/*
 * PersistentSessionException subtype constructed from either an exception object or a message,
 * each forwarded unchanged to the parent constructor.
 */
package PrineVel.CachingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.PersistentSessionException;

public class ScavengeLimitException
	extends PersistentSessionException
{

	public ScavengeLimitException(CxExceptionObject errorObj)
	{
		super(errorObj);
	}

	public ScavengeLimitException(String errorMessage)
	{
		super(errorMessage);
	}
}
