package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * Exception thrown when information could not be parsed
 * because it doesn't respect the expected format
 */

public class DtpIncompatibleFormatException extends InterchangeExceptions
{
  /**
   * Extends InterchangeExceptions directly, so obj must be non-null at construction.
   */
  public DtpIncompatibleFormatException(CxExceptionObject obj)
  {
    super(obj);
  }
}
