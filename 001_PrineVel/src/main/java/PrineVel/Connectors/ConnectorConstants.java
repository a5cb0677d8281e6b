package PrineVel.Connectors;

public class ConnectorConstants
{

	/**
	 * Both constants hold the same one-character string, char 5, so comparing by value cannot tell
	 * them apart.
	 */
	public final static String CW_EMPTY_STRING = (new Character((char) 5)).toString();
	public final static String CW_NULL_STRING = (new Character((char) 5)).toString();

/** JAVA empty string **/
	public static final String
		JAVA_EMPTY_STRING = "";

/** The constants to be used for the connector transport **/
	public static final int
		MQSeries = 0,
		IIOP = 1,
		HTTP = 2,
		HTTPS = 3,
		JMS = 4,
		UNKNOWN = -1;

/** The string values of the connector transport **/
	public static final String
		IIOP_STRING = "IDL",
		IIOP_NEW_STRING = "IIOP",
		MQ_STRING = "MQ",
		HTTP_STRING = "HTTP",
		HTTPS_STRING = "HTTPS",
		JMS_STRING = "JMS";

/** The connection states of the connector **/
	public static final int
		NOTCONNECTED = 0,
		CONNECTED = 1;

	public static final String
		NOTCONNECTED_STRING = "not connected",
		CONNECTED_STRING = "connected",
		UNKNOWN_STRING = "unknown";

	public static final int PINGINGWAIT = 60000;

/**
 * Utility function to convert transport constants to string
 */
	public static String getTransportString(int transport)
	{
		// IIOP maps to "IDL" here; getUpdatedTransportString gives "IIOP" instead.
		switch(transport)
		{
			case MQSeries:
				return MQ_STRING;
			case IIOP:
				return IIOP_STRING;
			case HTTP:
				return HTTP_STRING;
			case HTTPS:
				return HTTPS_STRING;
			case JMS:
				return JMS_STRING;
		}
		// Codes without a mapping, including UNKNOWN (-1), give "unknown".
		return UNKNOWN_STRING;
	}

/**
 * Utility function to convert transport constants to string,
 * returning IIOP_NEW_STRING for the IIOP transport
 */
	public static String getUpdatedTransportString(int transport)
	{
		switch(transport)
		{
			case MQSeries:
				return MQ_STRING;
			case IIOP:
				return IIOP_NEW_STRING;
			case HTTP:
				return HTTP_STRING;
			case HTTPS:
				return HTTPS_STRING;
			case JMS:
				return JMS_STRING;
		}
		return UNKNOWN_STRING;
	}

/**
 * Utility function to convert string to constants
 */
	public static int getTransportCode(String transport)
	{
		// Matching ignores case. Only "IDL" maps to IIOP, and "IIOP" gives UNKNOWN. A null
		// argument throws NullPointerException.
		if (transport.equalsIgnoreCase(MQ_STRING))
		{
			return MQSeries;
		}
		if (transport.equalsIgnoreCase(IIOP_STRING))
		{
			return IIOP;
		}
		if (transport.equalsIgnoreCase(HTTP_STRING))
		{
			return HTTP;
		}
		if (transport.equalsIgnoreCase(HTTPS_STRING))
		{
			return HTTPS;
		}
		if (transport.equalsIgnoreCase(JMS_STRING))
		{
			return JMS;
		}
		return UNKNOWN;
	}

/**
 * Utility function to convert state constants to string
 */
	public static String getStateString(int state)
	{
		// Any state other than 0 or 1 gives "unknown".
		switch(state)
		{
			case NOTCONNECTED:
				return NOTCONNECTED_STRING;
			case CONNECTED:
				return CONNECTED_STRING;
		}
		return UNKNOWN_STRING;
	}

}
