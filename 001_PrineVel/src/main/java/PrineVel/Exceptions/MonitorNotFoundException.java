package PrineVel.Exceptions;

/**
 * This exception occurs when a requested monitor
 * is not found.
 *
 */
public class MonitorNotFoundException extends MonitorException
{
	/**
	 * Only the string form, so getExceptionObject() always returns a wrapped, non-null object.
	 */
	public MonitorNotFoundException(String errorMessage) 
  {
    super(errorMessage);
  }
}
