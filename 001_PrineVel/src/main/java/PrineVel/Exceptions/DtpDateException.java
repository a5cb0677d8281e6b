package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/** This exception is thrown when date information
 *  cannot be formatted.
 */
public class DtpDateException extends RunTimeEntityException 
{
  /**
   * Mirrors DtpConnectionException: one exception-object and one string constructor, both passed
   * on unchanged.
   */
  public DtpDateException(CxExceptionObject obj) 
  {
    super(obj);
  }

  public DtpDateException(String errorMessage) 
  {
    super(errorMessage);
  }
}
