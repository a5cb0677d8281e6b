package PrineVel;

/**
 * What a thread knows about the flow it runs: who started it, the event it carries and the
 * performance trace level.
 */
public class FlowExecContext
{
	/** Kind of originator, such as "Access" */
	public String originatorType;
	public String originatorCollabName;
	public String originatorConnector;
	public String objectEventId;
	public int perfTraceLevel;

	public int getperfTraceLevel()
	{
		return perfTraceLevel;
	}

	public String getObjectEventId()
	{
		return objectEventId;
	}

	public String getOriginatorCollabName()
	{
		return originatorCollabName;
	}

	public String getOriginatorConnector()
	{
		return originatorConnector;
	}
}
