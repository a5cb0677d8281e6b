package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/** 
 * This exception is thrown by the mapping framework when it cannot find the map.
 *
 */
public class MapNotFoundException  extends RunTimeEntityException {
  public MapNotFoundException(String errorMessage) 
  {
      super(errorMessage);
  }
  /**
   * Same pattern as MapFailureException: only the exception-object form passes "MapException"
   * first.
   */
  public MapNotFoundException(CxExceptionObject obj) {
    super("MapException", obj);
  }
}
