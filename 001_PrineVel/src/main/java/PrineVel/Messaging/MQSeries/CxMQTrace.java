package PrineVel.Messaging.MQSeries;

/**
 * Tracing of the MQSeries messaging library.
 */
public class CxMQTrace
{
	/** No MQSeries library ships with this code base, so there is nothing to set up. */
	public static void setupMQSeriesTracing()
	{
	}
}
