/*
 * Status subtype for connections that maps the state codes 4, 6, 8, 9, 10 and 12 to display
 * strings read from CommonSystemManagement.STATUS_STRINGS at those same indices. A new instance
 * starts INACTIVE. The instance getStatusString converts the inherited status field, and the
 * static overload converts any code passed in; both use the same switch, so a new state must be
 * added to both.
 */
package PrineVel.Connectors;

import PrineVel.SystemManagement.CommonSystemManagement;

public class ConnStatus extends Status
{
	public final static int ACTIVE = 4;
	public final static int INACTIVE = 6;
	public final static int PAUSED = 8;
	public final static int RETRYING = 9;
	public final static int UNAVAILABLE = 10;
	public final static int RECOVERING = 12;

	/**
	 * Each string is read once, at class initialization, with its code as the array index; a table
	 * with fewer than 13 entries would make class initialization fail.
	 */
	public final static String ACTIVE_STRING = CommonSystemManagement.STATUS_STRINGS[ACTIVE];
	public final static String INACTIVE_STRING = CommonSystemManagement.STATUS_STRINGS[INACTIVE];
	public final static String PAUSED_STRING = CommonSystemManagement.STATUS_STRINGS[PAUSED];
	public final static String RETRYING_STRING = CommonSystemManagement.STATUS_STRINGS[RETRYING];
	public final static String UNAVAILABLE_STRING = CommonSystemManagement.STATUS_STRINGS[UNAVAILABLE];
	/**
	 * Index 11 has no named code here; its text is the fallback for every unrecognised status.
	 */
	public final static String UNKNOWN_STRING = CommonSystemManagement.STATUS_STRINGS[11];
	public final static String RECOVERING_STRING = CommonSystemManagement.STATUS_STRINGS[RECOVERING];

	public ConnStatus()
	{
		super();
		// Replaces whatever initial value the Status constructor set.
		status = INACTIVE;
	}

	public String getStatusString()
	{
		String str = null;
		switch(status)
		{
			case ACTIVE:
				str = ACTIVE_STRING;
				break;
			case INACTIVE:
				str = INACTIVE_STRING;
				break;
			case PAUSED:
				str = PAUSED_STRING;
				break;
			case RETRYING:
				str = RETRYING_STRING;
				break;
			case UNAVAILABLE:
				str = UNAVAILABLE_STRING;
				break;
			case RECOVERING:
				str = RECOVERING_STRING;
				break;
			default:
				// Any code outside the six listed, for example 5 or 11, yields UNKNOWN_STRING.
				str = UNKNOWN_STRING;
				break;
		}
		return str;
	}

	/**
	 *
	 * @param stat - status code
	 * @return - status string
	 */
	public static String getStatusString(int stat)
	{
		String str = null;
		// Same mapping as the instance method, but for a supplied code: getStatusString(9) returns
		// RETRYING_STRING without needing an instance.
		switch(stat)
		{
			case ACTIVE:
				str = ACTIVE_STRING;
				break;
			case INACTIVE:
				str = INACTIVE_STRING;
				break;
			case PAUSED:
				str = PAUSED_STRING;
				break;
			case RETRYING:
				str = RETRYING_STRING;
				break;
			case UNAVAILABLE:
				str = UNAVAILABLE_STRING;
				break;
			case RECOVERING:
				str = RECOVERING_STRING;
				break;
			default:
				str = UNKNOWN_STRING;
				break;
		}
		return str;
	}

}
