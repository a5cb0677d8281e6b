package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

 /**
  * This InterchangeExceptions is thrown when the collaboration fails
  * during User code execution.
  */
public class FailedWhileExecutingCollaborationException extends InterchangeExceptions
{
  /**
   * Middle stage; unrelated by inheritance to the before and after failures.
   */
  public FailedWhileExecutingCollaborationException(CxExceptionObject aMessage) {
    super(aMessage);
  }
}
