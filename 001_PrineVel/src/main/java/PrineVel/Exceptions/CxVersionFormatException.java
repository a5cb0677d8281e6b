package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/** 
  * This exception is thrown by Interchange Server
  * when the internal version of the Object to be set
  * is not in the correct format.
  */
public class CxVersionFormatException extends InterchangeExceptions
{
  /**
   * Checked exception; getFormattedMessage() comes from obj, since it is always stored.
   */
  public CxVersionFormatException(CxExceptionObject obj) {
    super(obj);
  }
}
