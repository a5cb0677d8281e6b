package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exception occurs when binding to a port fails.
 */
public class BindFailedException extends InterchangeExceptions
{
  /**
   * Requires a non-null obj; the base constructor calls obj.getMsg() right away.
   */
  public BindFailedException(CxExceptionObject obj)
  {
    super(obj);
  }
}
