package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This is thrown if we try to send a BOM to the generic CO if it failed
 * startup recovery.
 *
 */
public class BOMInRecoveryException extends InterchangeExceptions {

  /**
   * A null aObj fails with NullPointerException in the InterchangeExceptions constructor.
   */
  public BOMInRecoveryException(CxExceptionObject aObj) {
    super(aObj);
  }
}
