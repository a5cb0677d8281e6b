package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown if a benchmark BO is invalid
 */
public class InvalidBenchBOException extends InterchangeExceptions
{
  public InvalidBenchBOException() {
    super();
  }
  /**
   * Assigns errorMessage directly, so unlike the other forms getExceptionObject() returns null.
   */
  public InvalidBenchBOException(String errorMessage) 
  {
    super();
    this.errorMessage = errorMessage;
  }
  public InvalidBenchBOException(CxExceptionObject msg) 
  {
    super(msg);
  }
}
