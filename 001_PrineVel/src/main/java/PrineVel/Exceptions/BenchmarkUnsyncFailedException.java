package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exception occurs when the benchmark builder cannot manually unsynchronize 
 * with the engine
 */
public class BenchmarkUnsyncFailedException extends InterchangeExceptions
{
	public BenchmarkUnsyncFailedException()
  {
    super();
  }
  public BenchmarkUnsyncFailedException(String errorMessage) 
  {
    super(errorMessage);
  }
  /**
   * A null message throws NullPointerException, since the base constructor reads its text
   * immediately.
   */
  public BenchmarkUnsyncFailedException(CxExceptionObject message) 
  {
    super(message);
  }
}
