package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 *  This exception occurs when the benchmark is not created
 */
public class BenchMarkInitFailedException extends InterchangeExceptions
{
	/**
	 * The no-argument form leaves both message fields null, so getMessage() returns null.
	 */
	public BenchMarkInitFailedException()
  {
    super();
  }
  public BenchMarkInitFailedException(CxExceptionObject aMessage) {
	  super(aMessage);
  }
  
  public BenchMarkInitFailedException(String errorMessage) 
  {
    super(errorMessage);
  }
}
