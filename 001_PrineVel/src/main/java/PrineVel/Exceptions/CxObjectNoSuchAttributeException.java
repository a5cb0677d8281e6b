package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
  * This InterchangeExceptions is thrown when the Object cannot find
  * the supplied Meta Attribute.
  *
  */
public class CxObjectNoSuchAttributeException extends InterchangeExceptions
{
  /**
   * Only the exception-object form; getMessage() returns that object's text.
   */
  public CxObjectNoSuchAttributeException(CxExceptionObject obj) {
    super(obj);
  }
}
