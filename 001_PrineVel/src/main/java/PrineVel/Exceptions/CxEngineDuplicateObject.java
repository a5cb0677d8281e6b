package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
  * This InterchangeExceptions is thrown when you try to add an Object
  * that already exists.
  *
  */
public class CxEngineDuplicateObject extends InterchangeExceptions
{
  /**
   * Unrelated by inheritance to AlreadyExistsException, which extends ResourcePoolException
   * instead.
   */
  public CxEngineDuplicateObject(CxExceptionObject obj) {
    super(obj);
  }
}
