package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

 /**
  * This InterchangeExceptions is thrown when you try to delete an Object
  * but the Object is not found.
  *
  */
public class CxEngineDelObjNotFound extends InterchangeExceptions
{
  /**
   * Separate from CxEngineObjectNotFound; neither extends the other, so catch both if needed.
   */
  public CxEngineDelObjNotFound(CxExceptionObject obj) {
    super(obj);
  }
}
