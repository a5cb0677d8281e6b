package PrineVel.socketServices;

import PrineVel.security.SecurityException;

/**
 * The socket settings of this process.
 */
public class SocketContext
{
	public SocketContext() throws SecurityException
	{
	}
}
