package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
  * Exception thrown when trying to get an element
  * when there isn't any more in the list
  */                                                                                                                                            
public class DtpNoMoreElementException extends InterchangeExceptions
{
  /**
   * Only the exception-object form; a null obj throws NullPointerException in
   * InterchangeExceptions.
   */
  public DtpNoMoreElementException(CxExceptionObject obj) {
    super(obj);
  }
}
