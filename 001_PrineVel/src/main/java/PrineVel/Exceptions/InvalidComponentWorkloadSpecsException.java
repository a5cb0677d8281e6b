package PrineVel.Exceptions;

/** 
 * This exception is thrown if the component workload specs for a component are invalid
 */
public class InvalidComponentWorkloadSpecsException extends InterchangeExceptions
{
  public InvalidComponentWorkloadSpecsException() {
    super();
  }
	/**
	 * Unlike BenchInputFileException, this string form also stores an exception object.
	 */
	public InvalidComponentWorkloadSpecsException(String errorMessage) 
  {
    super(errorMessage);
  }
}
