package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;
import PrineVel.ResourceManagement.ResourcePoolException;

/**
 * Exception thrown when trying to create something
 * which already exists.
 */
public class AlreadyExistsException extends ResourcePoolException
{
  /**
   * Message handling is entirely that of ResourcePoolException; this adds no state.
   */
  public AlreadyExistsException(CxExceptionObject obj) {
    super(obj);
  }
}
