package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 *  This exception occurs when the benchmark runs into a problem
 */
public class BenchmarkRuntimeException extends InterchangeExceptions
{
	/**
	 * Base of AccessBenchmarkRuntimeException; the no-argument form leaves getMessage() returning
	 * null.
	 */
	public BenchmarkRuntimeException()
  {
    super();
  }
  public BenchmarkRuntimeException(String errorMessage) 
  {
    super(errorMessage);
  }
  public BenchmarkRuntimeException(CxExceptionObject aMessage) {
    super(aMessage);
  }
}
