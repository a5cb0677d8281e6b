package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
  * This exception is thrown if the boot of Engine fails due to any reason. 
  */
public class EngineBootFailure extends InterchangeExceptions
{
  /**
   * Checked despite the Failure name; aObj must be non-null.
   */
  public EngineBootFailure(CxExceptionObject aObj) {
    super(aObj);
  }
}
