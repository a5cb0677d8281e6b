package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/** 
 * This exception is thrown when the current state of the domain
 * does not allow the requested operation.
 */
public class DomainStateException extends InterchangeExceptions
{
  /**
   * Carries no state beyond InterchangeExceptions; the message comes entirely from obj.
   */
  public DomainStateException(CxExceptionObject obj) {
    super(obj);
  }
}
