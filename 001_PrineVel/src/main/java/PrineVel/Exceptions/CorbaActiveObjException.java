/*
 * Built only from a message, which the base class also wraps in an exception object.
 */
package PrineVel.Exceptions;

public class CorbaActiveObjException extends InterchangeExceptions
{
  public  CorbaActiveObjException(String aExceptionMsg)
  {
    super(aExceptionMsg);
  }
}
