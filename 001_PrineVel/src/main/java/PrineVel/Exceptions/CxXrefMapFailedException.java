package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/** 
  * This exception is thrown when a cross-reference map fails.
  */
public class CxXrefMapFailedException extends InterchangeExceptions
{
  /**
   * Extends InterchangeExceptions, unlike MapFailureException and MapNotFoundException, which
   * extend RunTimeEntityException.
   */
  public CxXrefMapFailedException(CxExceptionObject obj) {
    super(obj);
  }
}
