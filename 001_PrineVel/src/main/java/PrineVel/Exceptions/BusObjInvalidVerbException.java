package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

 /**
  * This InterchangeExceptions is thrown
  * if you try to use an invalid VerbAction.
  *
  */
public class BusObjInvalidVerbException extends InterchangeExceptions
{
  /**
   * Only an exception-object constructor; getMessage() returns that object's message text.
   */
  public BusObjInvalidVerbException(CxExceptionObject obj) {
    super(obj);
  }
}
