package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

 /**
  * This InterchangeExceptions is thrown if no Spec Name
  * for a Business Object Instance is found.
  *
  */
public class BusObjSpecNameNotFoundException extends InterchangeExceptions
{
  /**
   * getFormattedMessage() delegates to obj, since the exception object is always set here.
   */
  public BusObjSpecNameNotFoundException(CxExceptionObject obj) {
    super(obj);
  }
}
