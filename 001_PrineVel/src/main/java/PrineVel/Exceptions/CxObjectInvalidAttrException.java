package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
  * This InterchangeExceptions is thrown when the Object cannot determine
  * the correct value type for the supplied Meta Attribute.
  *
  */
public class CxObjectInvalidAttrException extends InterchangeExceptions
{
  /**
   * Sibling of CxObjectNoSuchAttributeException; neither extends the other, so catch each
   * separately.
   */
  public CxObjectInvalidAttrException(CxExceptionObject obj) {
    super(obj);
  }
}
