package com.valredor.DataHandlers.soap.exceptions;

/**
 * Thrown when a config meta-object lacks a required value.
 */
public class InvalidMOException extends Exception
{
	public InvalidMOException(String message)
	{
		super(message);
	}
}
