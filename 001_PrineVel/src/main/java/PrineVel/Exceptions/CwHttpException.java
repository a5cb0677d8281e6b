package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown
 * if there was an error in the CwHttp class.
 */
public class CwHttpException extends InterchangeExceptions
{
  /**
   * Package-visible and null unless the two-argument constructor set it; getCookie() returns it as
   * is.
   */
  String cookie;
  public CwHttpException(CxExceptionObject obj) {
    super(obj);
  }

  public CwHttpException(CxExceptionObject obj, String cookie)
  {
    super(obj);
    this.cookie = cookie;
  }

  public String getCookie()
  {
    return cookie;
  }
}
