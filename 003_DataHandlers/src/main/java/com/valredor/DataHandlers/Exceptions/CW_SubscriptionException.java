package com.valredor.DataHandlers.Exceptions;

/**
 * Thrown when a business object cannot be delivered to a subscriber.
 */
public class CW_SubscriptionException extends Exception
{
	public CW_SubscriptionException(String message)
	{
		super(message);
	}
}
