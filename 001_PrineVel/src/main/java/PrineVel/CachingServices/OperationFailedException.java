/*
 * Thrown by the Cacheable, Lockable, Referenceable and Scavengeable operations; extends
 * PersistentSessionException and is the parent of LockNotOwnerException.
 */
package PrineVel.CachingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.PersistentSessionException;

public class OperationFailedException
	extends PersistentSessionException
{

	public OperationFailedException(CxExceptionObject errorObj)
	{
		super(errorObj);
	}

	public OperationFailedException(String errorMessage)
	{
		super(errorMessage);
	}
}
