/*
 * Status subtype with connected (1) and disconnected (0) codes; a new instance starts
 * disconnected.
 */
package PrineVel.Connectors;

public class AppStatus extends Status
{
	public final static int CONNECTED	 = 1;
	public final static int DISCONNECTED = 0;

	public AppStatus()
	{
		super();
		status = DISCONNECTED;
	}
}
