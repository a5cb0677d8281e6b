package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

 /**
  * This InterchangeExceptions is thrown when the collaboration fails
  * before the User code execution begins.
  *
  */
public class FailedBeforeExecutingCollaborationException extends InterchangeExceptions
{
  /**
   * First of three stages: before, during and after user code execution.
   */
  public FailedBeforeExecutingCollaborationException(CxExceptionObject aMessage) {
    super(aMessage);
  }
}
