package Server;

/**
 * The Class InterchangeServerVersion holds the version information of the server.
 *
 */
public class InterchangeServerVersion
{
	/**
	 * Printed by -v and in the startup message; the field is not final.
	 */
	public static String VERSION_NUMBER = "4.0.0.0";
	public InterchangeServerVersion()
	{
	}
}
