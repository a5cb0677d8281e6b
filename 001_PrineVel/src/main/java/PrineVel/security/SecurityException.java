/*
 * Wraps a CxExceptionObject message as this package's checked security exception.
 */
package PrineVel.security;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class SecurityException extends InterchangeExceptions
{
	public SecurityException(CxExceptionObject msg)
	{
		super(msg);
	}
}
