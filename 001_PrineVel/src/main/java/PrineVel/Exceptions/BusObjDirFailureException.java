package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
  * This exception is thrown when, during runtime, meta data
  * information for a business object cannot be found.
  *
  */
public class BusObjDirFailureException extends InterchangeExceptions
{
  /**
   * Adds nothing to InterchangeExceptions; the exception object supplies both message forms.
   */
  public BusObjDirFailureException(CxExceptionObject obj) {
    super(obj);
  }
}
