package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

 /**
  * This InterchangeExceptions is thrown if the end user tries to add
  * a Business Object Instance with a Spec Name of a Business Object
  * Instance that already exists.
  *
  */
public class BusObjDuplicateSpecNameException extends InterchangeExceptions
{
  /**
   * No plain string form; obj must not be null here.
   */
  public BusObjDuplicateSpecNameException(CxExceptionObject obj) {
    super(obj);
  }
}
