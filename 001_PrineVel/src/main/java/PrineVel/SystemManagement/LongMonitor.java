package PrineVel.SystemManagement;

/**
 * LongMonitor is a long monitor, i.e., a GroupMonitor item with a fixed
 * value that is a long integer.
 */

public class LongMonitor extends Monitor
{
    public long value;

    /**
     * Created enabled; polling reports value through String.valueOf.
     */
    public LongMonitor(String nm, long v)
    {
        this(nm, v, true);
    }

    public LongMonitor(String nm, long v, boolean en)
    {
        value = v;
        name = nm;
        isEnabled = en;

	valueType = MONITOR_VALUE_LONG;
    }
}
