package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 * This exception is thrown by the mapping framework
 * when an ID is missing.
 *
 */
public class CxMissingIDException extends RunTimeEntityException {
  /**
   * Passes the same first argument "MapException" as MapFailureException and MapNotFoundException
   * do.
   */
  public CxMissingIDException(CxExceptionObject obj) {
    super("MapException", obj);
  }
}
