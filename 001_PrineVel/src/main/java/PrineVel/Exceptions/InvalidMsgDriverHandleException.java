package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown if a message driver handle is invalid 
 */
public class InvalidMsgDriverHandleException extends InterchangeExceptions
{
  /**
   * Only the exception-object form; obj must be non-null.
   */
  public InvalidMsgDriverHandleException(CxExceptionObject obj) {
    super(obj);
 	}
}
