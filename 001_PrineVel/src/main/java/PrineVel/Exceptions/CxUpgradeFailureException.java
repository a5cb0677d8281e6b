package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/** 
  * This exception is thrown by Interchange Server
  * when the upgrade of Interchange Server and/or
  * its components fails.
  */
public class CxUpgradeFailureException extends InterchangeExceptions
{
  /**
   * obj must be non-null because the base reads its message during construction.
   */
  public CxUpgradeFailureException(CxExceptionObject obj) {
    super(obj);
  }
}
