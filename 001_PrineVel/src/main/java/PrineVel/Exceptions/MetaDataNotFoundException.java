package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

 /**
  * This InterchangeExceptions is thrown if no meta data information for
  * a Business Object Instance is found.
  *
  */
public class MetaDataNotFoundException extends InterchangeExceptions
{
  /**
   * Opposite case to DuplicateMetaDataObjectException; obj must be non-null.
   */
  public MetaDataNotFoundException(CxExceptionObject obj) {
    super(obj);
  }
}
