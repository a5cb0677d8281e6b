package PrineVel.SystemManagement;

import java.io.Serializable;

/**
 * Monitor is the superclass of all monitors for Sapphire and Collab, i.e., all
 * named objects which can be dynamically queried about the current state of the
 * monitored system.
 */
public abstract class Monitor implements MonitorConstants, Serializable
{
    /**
     * Subclasses set name, isEnabled and valueType in their constructors; valueType is one of the
     * MONITOR_VALUE codes.
     */
    public String name;
    public boolean isEnabled;
    public int valueType;

    public String getMonitorName()
    {
        return name;
    }

    public int getMonitorType()
    {
        return valueType;
    }

    public boolean getIfEnabled()
    {
        return isEnabled;
    }
}
