/*
 * An exception for resource pool failures that passes its message object to the base class.
 */
package PrineVel.ResourceManagement;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class ResourcePoolException extends InterchangeExceptions
{
	public ResourcePoolException(CxExceptionObject msg)
	{
		super(msg);
	}
}
