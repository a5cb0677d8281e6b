package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This InterchangeExceptions is thrown when an Object is not found.
 *
 */
public class CxEngineObjectNotFound extends InterchangeExceptions
{
  /**
   * A null obj throws NullPointerException from the InterchangeExceptions constructor.
   */
  public CxEngineObjectNotFound(CxExceptionObject obj)
  {
    super(obj);
  }
}
