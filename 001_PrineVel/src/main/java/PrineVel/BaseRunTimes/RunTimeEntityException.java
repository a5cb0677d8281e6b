package PrineVel.BaseRunTimes;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Base of the exceptions raised while a run-time entity (map, date, connection) works.
 */
public class RunTimeEntityException extends InterchangeExceptions
{
	/** Kind of failure, such as "MapException" */
	public String exceptionType;

	public RunTimeEntityException(String errorMessage)
	{
		super(errorMessage);
	}

	public RunTimeEntityException(CxExceptionObject msg)
	{
		super(msg);
	}

	public RunTimeEntityException(String exceptionType, CxExceptionObject msg)
	{
		super(msg);
		this.exceptionType = exceptionType;
	}
}
