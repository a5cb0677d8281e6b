package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

 /**
  * This InterchangeExceptions may be thrown by any method that accesses
  * the session for the Business Object Instance Spec Name information.
  *
  */
public class BusObjSpecSessionException extends InterchangeExceptions
{
  /**
   * No plain string form; callers must build a CxExceptionObject to throw this.
   */
  public BusObjSpecSessionException(CxExceptionObject obj) {
    super(obj);
  }
}
