package PrineVel.SystemManagement;

import java.util.Hashtable;

/**
 * GroupMonitor is a named group of monitors, i.e., a node of a monitor tree
 * whose value holds its items by name: other groups, Int/Long/String monitors,
 * IndirectGetMonitors or plain strings.
 */

public class GroupMonitor extends Monitor
{
    public Hashtable value = new Hashtable();

    public GroupMonitor(String nm)
    {
        this(nm, true);
    }

    public GroupMonitor(String nm, boolean en)
    {
        name = nm;
        isEnabled = en;
        valueType = MONITOR_VALUE_ITEM;
    }
}
