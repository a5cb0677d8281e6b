package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This is thrown if the BOM is inactive while trying to start it up.
 *
 */
public class BOMInactiveException extends InterchangeExceptions {

  /**
   * Only the exception-object form exists; a null aObj throws NullPointerException in the base.
   */
  public BOMInactiveException(CxExceptionObject aObj) {
    super(aObj);
  }
}
