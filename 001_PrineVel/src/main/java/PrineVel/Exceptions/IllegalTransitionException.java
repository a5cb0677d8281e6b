package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
  * This exception is thrown on an illegal state transition.
  *
  */
public class IllegalTransitionException extends InterchangeExceptions
{
  /**
   * Only the exception-object form; obj must be non-null when constructed.
   */
  public IllegalTransitionException(CxExceptionObject obj) {
    super(obj);
  }
}
