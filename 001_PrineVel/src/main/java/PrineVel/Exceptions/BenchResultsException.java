package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 *  This exception occurs when an error occurs processing results for a test
 */
public class BenchResultsException extends InterchangeExceptions
{
	public BenchResultsException()
  {
    super();
  }
  /**
   * The text is also wrapped in a new CxExceptionObject, so getExceptionObject() returns non-null.
   */
  public BenchResultsException(String errorMessage) 
  {
    super(errorMessage);
  }
  public BenchResultsException(CxExceptionObject aMessage) {
    super(aMessage);
  }
}
