package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

 /**
  * This InterchangeExceptions is thrown when the collaboration fails
  * after the User code execution successfully ends.
  *
  */
public class FailedWhileReturningFromCollaborationException extends InterchangeExceptions
{
  /**
   * Last of the three stage exceptions; each must be caught on its own.
   */
  public FailedWhileReturningFromCollaborationException(CxExceptionObject aMessage) {
    super(aMessage);
  }
}
