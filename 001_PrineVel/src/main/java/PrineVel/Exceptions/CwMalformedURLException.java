package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This InterchangeExceptions is thrown
 * if a malformed URL is used.
 *
 */
public class CwMalformedURLException extends InterchangeExceptions
{
  /**
   * Checked subclass of InterchangeExceptions, unrelated to java.net.MalformedURLException by
   * inheritance.
   */
  public CwMalformedURLException(CxExceptionObject obj) {
    super(obj);
  }
}
