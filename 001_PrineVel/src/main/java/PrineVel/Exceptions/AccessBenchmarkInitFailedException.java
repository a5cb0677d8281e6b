/*
 * Reports a failed access benchmark initialization; each constructor passes its argument up
 * through BenchMarkInitFailedException to InterchangeExceptions.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 *  This exception occurs when the access benchmark init fails
 */
public class AccessBenchmarkInitFailedException extends BenchMarkInitFailedException 
{
	/**
	 * Leaves both the message and the exception object null, so getMessage returns null.
	 */
	public AccessBenchmarkInitFailedException()
  {
    super();
  }
  public AccessBenchmarkInitFailedException(String errorMessage) 
  {
    super(errorMessage);
  }
  /**
   * The argument must be non-null, since the base class calls its getMsg.
   */
  public AccessBenchmarkInitFailedException(CxExceptionObject errorMessage) 
  {
    super(errorMessage);
  }
}
