/*
 * OperationFailedException subtype, built from an exception object or a message; both constructors
 * only forward to the parent.
 */
package PrineVel.CachingServices;

import PrineVel.CxExceptionObject;

public class LockNotOwnerException extends OperationFailedException
{

  public LockNotOwnerException(CxExceptionObject errObj)
	{
		super(errObj);
	}

	public LockNotOwnerException(String errorMesg)
	{
		super(errorMesg);
	}


}// LockNotOwnerException
