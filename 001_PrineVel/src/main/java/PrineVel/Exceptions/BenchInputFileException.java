package PrineVel.Exceptions;

/** 
 * This is thrown if the engine receives improperly formatted benchmark input params file
 */
public class BenchInputFileException extends InterchangeExceptions
{
  public BenchInputFileException() {
    super();
  }
	/**
	 * Sets only errorMessage, so getExceptionObject() and getFormattedMessage() return null.
	 */
	public BenchInputFileException(String errorMessage) 
  {
    super();
    this.errorMessage = errorMessage;
  }
}
