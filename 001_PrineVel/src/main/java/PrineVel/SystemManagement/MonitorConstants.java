/*
 * Gives the numeric monitor value types, their printable names and several fixed monitor names.
 * The int constants run 0 to 4, and MONITOR_VALUE_STRINGS is indexed by them, so MONITOR_VALUE_INT
 * (3) maps to "MonitorValueInt".
 */
package PrineVel.SystemManagement;

/**
 * MonitorConstants is an interface file holding the Monitor constants and
 * definitions used throughout the Sapphire and Collaboration systems.
 */
public interface MonitorConstants
{
        public static final int MONITOR_VALUE_ITEM = 0;
        public static final int MONITOR_VALUE_INDIRECT_GET = 1;
        public static final int MONITOR_VALUE_STRING = 2;
	public static final int MONITOR_VALUE_INT = 3;
	public static final int MONITOR_VALUE_LONG = 4;

    /**
     * MIN and MAX bound the valid type codes and are tied to the first and last constants. A new
     * type needs MAX moved and a matching name appended in the same position.
     */
    public static final int MONITOR_VALUE_MIN = MONITOR_VALUE_ITEM;
    public static final int MONITOR_VALUE_MAX = MONITOR_VALUE_LONG;

    public static final String[] MONITOR_VALUE_STRINGS =
    {
        "MonitorValueItem",
        "MonitorValueIndirectGet",
        "MonitorValueString",
        "MonitorValueInt",
	"MonitorValueLong"
    };

    public static final String SERVER_MESSAGE_QUEUES_MONITOR =
        "ServerMessagingMonitor";
    public static final String COLLAB_EVENTS_MONITOR =
        "CollabEventsMonitor";
    public static final String CONN_PARALLEL_AGENT_MONITOR =
        "ConnectorParallelAgentMonitor";
    public static final String OBJECT_EVENT_ID        =
        "ObjectEventId";
}
