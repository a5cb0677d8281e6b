package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/** 
 * This is thrown if the TP does not receive back a response from the ADP
 */
public class AppResponseTimeoutException extends TransportException {

  /**
   * Catchable as TransportException; there is no plain string constructor, only the
   * exception-object form.
   */
  public AppResponseTimeoutException(CxExceptionObject aObj) {
    super(aObj);
  }
}
