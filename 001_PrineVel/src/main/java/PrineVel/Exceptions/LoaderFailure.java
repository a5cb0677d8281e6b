package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/** 
  * This exception is thrown when loading fails.
  */
public class LoaderFailure extends InterchangeExceptions
{
  /**
   * Checked exception despite the name; obj supplies the message text.
   */
  public LoaderFailure(CxExceptionObject obj) {
    super(obj);
  }
}
