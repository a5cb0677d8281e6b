package com.valredor.DataHandlers.Exceptions;

/**
 * Thrown when the data does not fit the business object definition.
 */
public class CW_BOFormatException extends Exception
{
	public CW_BOFormatException(String message)
	{
		super(message);
	}
}
