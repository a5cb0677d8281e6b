package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/** 
 * This exception is thrown when consuming a BO
 * could not be completed.
 *
 */
public class ConsumeUncompletedException extends TransportException {

  /**
   * Catchable as TransportException, together with ClientException and
   * AppResponseTimeoutException.
   */
  public ConsumeUncompletedException(CxExceptionObject aObj) {
    super(aObj);
  }
}
