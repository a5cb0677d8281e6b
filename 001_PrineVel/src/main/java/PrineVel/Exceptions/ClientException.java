package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/** 
  * This exception is thrown if a client has any problem with
  * TP communication.
  */
public class ClientException extends TransportException {
  /**
   * Caught by any handler for TransportException; adds no fields of its own.
   */
  public ClientException(CxExceptionObject aObj) {
    super(aObj);
  }
}
