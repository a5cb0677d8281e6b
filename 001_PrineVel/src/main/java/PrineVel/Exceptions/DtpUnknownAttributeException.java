/*
 * A RunTimeEntityException subtype whose constructors pass either an exception object or a plain
 * message unchanged to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 * Exception thrown when an attribute could not be found
 */
                                                                                                                                            
public class DtpUnknownAttributeException extends RunTimeEntityException
{
  public DtpUnknownAttributeException(CxExceptionObject obj) {
    super(obj);
  }
  /**
   * Only the text is known here, so no exception object is supplied.
   */
  public DtpUnknownAttributeException(String errorMessage) {
    super(errorMessage);
  }
}
