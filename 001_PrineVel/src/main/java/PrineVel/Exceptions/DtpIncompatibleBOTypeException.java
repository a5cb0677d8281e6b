/*
 * A RunTimeEntityException subtype whose two constructors hand their argument unchanged to the
 * matching superclass constructor.
 */
package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 * Exception thrown when business object types are incompatible
 */
                                                                                                                                            
public class DtpIncompatibleBOTypeException extends RunTimeEntityException
{
  /**
   * Calls the one-argument form, unlike the mapping exceptions, which also pass a "MapException"
   * label.
   */
  public DtpIncompatibleBOTypeException(CxExceptionObject obj) 
  {
    super(obj);
  }
  public DtpIncompatibleBOTypeException(String errorMessage) 
  {
    super(errorMessage);
  }
}
