package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * Exception thrown when there is no element at the requested position
 */

public class DtpNoElementAtPositionException extends InterchangeExceptions
{
  /**
   * Distinct from DtpNoMoreElementException; a caller catching one does not catch the other.
   */
  public DtpNoElementAtPositionException(CxExceptionObject obj)
  {
    super(obj);
  }
}
