package PrineVel.SystemManagement;

import java.lang.reflect.Method;

/**
 * IndirectGetMonitor is an indirect ValueGetter monitor, ie, a monitor with
 * a Value that _could_ change.
 */
public class IndirectGetMonitor extends Monitor
{
    public String value;
    /**
     * Null until IdlMonitorManager looks up the getter on a poll and caches it here.
     */
    public transient Method theMethod;

    public IndirectGetMonitor(String nm, String getterName)
    {
        this(nm, getterName, true);
    }

    public IndirectGetMonitor(String nm, String getterName, boolean en)
    {
        name = nm;
        // Used as the name of a no-argument getter when the monitor is polled.
        value = getterName;
        isEnabled = en;
        valueType = MONITOR_VALUE_INDIRECT_GET;
    }
}
