package PrineVel.SystemManagement;

/**
 * IntMonitor is an integer monitor, i.e., a GroupMonitor item with a fixed
 * value that is an integer.
 */

public class IntMonitor extends Monitor
{
    public int value;

    /**
     * Created enabled; polling reports value as its decimal string.
     */
    public IntMonitor(String nm, int v)
    {
        this(nm, v, true);
    }

    public IntMonitor(String nm, int v, boolean en)
    {
        name = nm;
        isEnabled = en;
        valueType = MONITOR_VALUE_INT;
	value = v;
    }
}
