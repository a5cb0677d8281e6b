package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 *  This is the base class for all exceptions related to the Monitor system
 */
public class MonitorException extends InterchangeExceptions
{
	/**
	 * There is no no-argument constructor, so every subclass must pass a message.
	 */
	public MonitorException(String errorMessage) 
  {
    super(errorMessage);
  }
  
  public MonitorException(CxExceptionObject msg) 
  {
    super(msg);
  }
}
