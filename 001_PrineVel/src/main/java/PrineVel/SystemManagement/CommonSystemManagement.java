package PrineVel.SystemManagement;

/**
 * The strings of the system management codes; each code is an index into its array.
 */
public class CommonSystemManagement
{
	public static final String[] ACTION_STRINGS =
		{ "Start", "Stop", "Pause", "Resume", "Shutdown" };

	/** Status 4 is active, 6 inactive, 8 paused, 9 retrying, 10 unavailable, 11 unknown, 12 recovering. */
	public static final String[] STATUS_STRINGS =
		{ "Booting", "Booted", "Starting", "Shut down", "Active", "Stopping", "Inactive", "Stopped",
		  "Paused", "Retrying", "Unavailable", "Unknown", "Recovering" };

	/** Component type 0 is also the type of an unknown name; 2 is a connector. */
	public static final String[] COMPONENT_STRINGS =
		{ "Server", "Collaboration", "Connector", "Map", "Relationship" };
}
