/*
 * A RunTimeEntityException subtype that forwards either an exception object or a plain message to
 * the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 * Exception thrown when an attribute type isn't supported.
 */

public class DtpUnsupportedAttributeTypeException extends RunTimeEntityException
{
  public DtpUnsupportedAttributeTypeException(CxExceptionObject obj) {
    super(obj);
  }
  public DtpUnsupportedAttributeTypeException(String errorMessage) {
    super(errorMessage);
  }
}
