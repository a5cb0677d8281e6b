package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 * This exception occurs when a connection id has an invalid format.
 */

public class DtpConnectionException extends RunTimeEntityException 
{
  /**
   * Both constructors pass straight to RunTimeEntityException; unlike the map exceptions, no fixed
   * first argument.
   */
  public DtpConnectionException(String errorMessage) 
  {
    super(errorMessage);
  }
  public DtpConnectionException(CxExceptionObject aMessage) 
  {
    super(aMessage);
  }
}
