/*
 * Wraps an exception object, which must be non-null because InterchangeExceptions reads its
 * message.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class InitGatewayFailedException extends InterchangeExceptions
{
  public InitGatewayFailedException(CxExceptionObject aObj)
  {
    super(aObj);
  }
}
