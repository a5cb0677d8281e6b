package PrineVel.SystemManagement;

/**
 * StringMonitor is a string monitor, i.e., a GroupMonitor item with a fixed
 * value that is a string.
 */

public class StringMonitor extends Monitor
{
    public String value = null;

    /**
     * A monitor made with only a name has a null value and polls as a leaf with no value.
     */
    public StringMonitor(String nm)
    {
        this(nm, null);
    }

    public StringMonitor(String nm, String v)
    {
        this(nm, v, true);
    }

    public StringMonitor(String nm, String v, boolean en)
    {
        name = nm;
	value = v;
        isEnabled = en;
        valueType = MONITOR_VALUE_STRING;
    }
}
