package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/** 
 * This exception is thrown by the mapping framework when it failed execution.
 *
 */
public class MapFailureException extends RunTimeEntityException {
  public MapFailureException(String errorMessage) 
  {
      super(errorMessage);
  }
  /**
   * Only this form adds the fixed first argument "MapException"; the string form does not.
   */
  public MapFailureException(CxExceptionObject obj) {
    super("MapException", obj);
  }
}
