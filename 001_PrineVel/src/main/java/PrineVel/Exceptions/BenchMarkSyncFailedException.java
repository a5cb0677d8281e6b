package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 *  This exception occurs when the benchmark builder cannot synchronize with the engine
 */
public class BenchMarkSyncFailedException extends InterchangeExceptions
{
	public BenchMarkSyncFailedException()
  {
    super();
  }
  /**
   * The string form wraps the text in an exception object, so getExceptionObject() is never null.
   */
  public BenchMarkSyncFailedException(String errorMessage) 
  {
    super(errorMessage);
  }
  public BenchMarkSyncFailedException(CxExceptionObject aMessage) {
    super(aMessage);
  }
}
