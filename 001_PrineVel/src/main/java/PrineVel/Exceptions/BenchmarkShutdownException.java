package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown if an error occurs while stopping a component benchmark manually
 * or if an exception occurs during the system generated EShutdown notification
 */
public class BenchmarkShutdownException extends InterchangeExceptions
{
	/**
	 * With no arguments nothing is recorded, so getMessage() and getFormattedMessage() both return
	 * null.
	 */
	public BenchmarkShutdownException()
  {
    super();
  }
  public BenchmarkShutdownException(String errorMessage) 
  {
    super(errorMessage);
  }
  public BenchmarkShutdownException(CxExceptionObject message) 
  {
    super(message);
  }
}
