package com.valredor.DataHandlers.Exceptions;

/**
 * Thrown when the data ends before the business object is complete.
 */
public class CW_EndOfBOException extends Exception
{
	public CW_EndOfBOException(String message)
	{
		super(message);
	}
}
