package com.valredor.DataHandlers.soap.exceptions;

/**
 * Thrown when two config meta-objects have the same key.
 */
public class DuplicateMOException extends Exception
{
	public DuplicateMOException(String message)
	{
		super(message);
	}
}
