package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/** 
  * This exception is thrown on a failure during Collaboration initialization.
  * 
  */
public class CxCollaborationInitFailedException extends InterchangeExceptions
{
  /**
   * Distinct from the three collaboration execution failures; obj must be non-null.
   */
  public CxCollaborationInitFailedException(CxExceptionObject obj) {
    super(obj);
  }
}
