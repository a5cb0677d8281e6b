package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * Exception thrown when a connector property value is not found
 */

public class ConnectorPropertyNotFound extends InterchangeExceptions
{
  /**
   * A checked exception despite the name; callers must declare or catch it.
   */
  public ConnectorPropertyNotFound(CxExceptionObject obj)
  {
    super(obj);
  }
}
