package PrineVel.Tracing;

/**
 * The one flow trace of this process.
 */
public class FlowTrace
{
	private static final FlowTrace theFlowTrace = new FlowTrace();

	public static FlowTrace getFlowTrace()
	{
		return theFlowTrace;
	}
}
