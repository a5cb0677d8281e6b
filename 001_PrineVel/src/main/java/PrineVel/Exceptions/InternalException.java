/*
 * Wraps an exception object, which must be non-null because InterchangeExceptions reads its
 * message.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class InternalException extends InterchangeExceptions
{
  public InternalException(CxExceptionObject obj) {
    super(obj);
  }
};
