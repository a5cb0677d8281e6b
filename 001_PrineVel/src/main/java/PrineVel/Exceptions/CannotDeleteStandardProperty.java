package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This Exception is thrown when an attempt is made to delete a standard
 * property of a BO
 */
public class CannotDeleteStandardProperty extends InterchangeExceptions {

  /**
   * The name lacks the Exception suffix, but it is a checked InterchangeExceptions subclass.
   */
  public CannotDeleteStandardProperty(CxExceptionObject aObj) {
    super(aObj);
  }
}
