package PrineVel.SystemManagement;

import PrineVel.CxVersion;
import PrineVel.Exceptions.MonitorNotFoundException;

import java.util.Hashtable;

/**
 * A member of a domain (a connector, a collaboration, ...) whose monitors the
 * DomainStateManager hands to the monitor manager.
 */
public class DomainMember
{
    public String name;
    public CxVersion version;
    public int type;
    protected Hashtable monitors = new Hashtable();

    public DomainMember(String name, CxVersion version, int type)
    {
        this.name = name;
        this.version = version;
        this.type = type;
    }

    public void addMonitor(Monitor monitor)
    {
        monitors.put(monitor.name, monitor);
    }

    /**
     * The monitor of that name, or null.
     */
    public Monitor getMonitor(String name)
    {
        return (Monitor) monitors.get(name);
    }

    /**
     * The value of the named monitor: a GroupMonitor as it is, a leaf as its
     * text; an IndirectGetMonitor calls the no-argument getter of this member
     * that it names and gives the getter's result the same way.
     */
    public Object getValue(String name) throws Exception
    {
        Object m = getMonitor(name);

        if (m == null)
        {
            throw new MonitorNotFoundException(name);
        }
        if (m instanceof IndirectGetMonitor)
        {
            m = getClass().getMethod(((IndirectGetMonitor) m).value).invoke(this);
        }
        if (m instanceof IntMonitor)
        {
            return String.valueOf(((IntMonitor) m).value);
        }
        if (m instanceof LongMonitor)
        {
            return String.valueOf(((LongMonitor) m).value);
        }
        if (m instanceof StringMonitor)
        {
            return ((StringMonitor) m).value;
        }
        return m;
    }
}
