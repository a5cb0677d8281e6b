package com.valredor.DataHandlers.Exceptions;

/**
 * Thrown when the data cannot be read, for example when the business object name cannot be found.
 */
public class MalformedDataException extends Exception
{
	public MalformedDataException(String message)
	{
		super(message);
	}
}
