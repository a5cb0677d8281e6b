package com.valredor.DataHandlers.Exceptions;

/**
 * Thrown by a data handler for a form of conversion it does not offer.
 */
public class NotImplementedException extends Exception
{
	public NotImplementedException(String message)
	{
		super(message);
	}
}
