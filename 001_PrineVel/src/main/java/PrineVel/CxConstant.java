package PrineVel;

public class CxConstant
{
	/** The flow context of a thread that runs no flow; compared by identity. */
	public static final FlowExecContext UNKNOWN_FLOW_CONTEXT = new FlowExecContext();

	/** Folder under the user's home that holds the map message files. */
	public static final String DLM_MSGS_DIRECTORY = "DLM";
}
