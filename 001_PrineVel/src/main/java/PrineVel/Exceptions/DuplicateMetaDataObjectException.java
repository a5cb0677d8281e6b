package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown when multiple meta data information
 * is found for an individual business object Spec Name.
 *
 */
public class DuplicateMetaDataObjectException extends InterchangeExceptions
{
  /**
   * Opposite case to MetaDataNotFoundException; both extend InterchangeExceptions directly.
   */
  public DuplicateMetaDataObjectException(CxExceptionObject obj) {
    super(obj);
  }
}
