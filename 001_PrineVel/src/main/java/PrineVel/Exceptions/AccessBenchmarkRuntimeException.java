package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 *  This exception occurs when the access benchmark runs into a problem
 */
public class AccessBenchmarkRuntimeException extends BenchmarkRuntimeException
{
	/**
	 * Adds no state; a catch of BenchmarkRuntimeException also receives this access-specific
	 * problem.
	 */
	public AccessBenchmarkRuntimeException()
  {
    super();
  }
  public AccessBenchmarkRuntimeException(String errorMessage) 
  {
    super(errorMessage);
  }
  public AccessBenchmarkRuntimeException(CxExceptionObject aMessage) 
  {
    super(aMessage);
  }
}
