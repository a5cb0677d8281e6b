/*
 * Answers remote monitor polls for one member of a domain and turns its monitors into trees of
 * MonitorValue. IpollMonitors finds the member through the DomainStateManager and stores it in
 * domainMember. It then asks that member for each requested name and, for GroupMonitor results,
 * calls getSubMonitors, which recurses through nested groups and reads each leaf by its monitor
 * type. IndirectGetMonitor leaves call a getter on domainMember by reflection, so getSubMonitors
 * relies on a poll having set that field first. Failures inside a poll become logged, empty
 * entries, but a member that cannot be found raises ICwServerException.
 */
package PrineVel.SystemManagement;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxMsgFormat;
import PrineVel.Exceptions.DomainStateException;

import IdlStubs.ICwServerException;
import IdlStubs.IMonitorManagerPOA;
import IdlStubs.MonitorNamesTree;
import IdlStubs.MonitorValue;
import IdlStubs.RequiredMonitorNames;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;

public class IdlMonitorManager extends IMonitorManagerPOA
{
    /**
     * Gives the member lookup used by polls and receives trace output when tracing is on.
     */
    private DomainStateManager dsm;
    /**
     * Each IpollMonitors call overwrites this with the member being polled; polls are
     * synchronized, so one poll's member is not replaced while it runs.
     */
    private DomainMember domainMember = null;

    /**
     * The getter's return type name must equal one of these two names exactly, so a getter
     * declared to return a subclass such as GroupMonitor does not match.
     */
    private static final String MONITOR_CLASS_PATH = "PrineVel.SystemManagement.Monitor";
    private static final String STRING_CLASS_PATH = "java.lang.String";

    public IdlMonitorManager(DomainStateManager dsm)
    {
        this.dsm = dsm;
    }

    /**
     * Function to fill in MonitorValues for subnodes of a GroupMonitor.
     */
    public MonitorValue[] getSubMonitors(GroupMonitor gm,
                                         boolean trace)
    {
        Object val;
        // Every path through the loop fills exactly one slot, so i ends at gm.value.size() and the
        // results follow the key enumeration order.
        MonitorValue ret[] = new MonitorValue[gm.value.size()];
        String name;
        MonitorValue subValue[];
        int i = 0;
        Enumeration e = gm.value.keys();

        while (e.hasMoreElements())
        {
            name = (String) e.nextElement();
            val = gm.value.get(name);
            // A name mapped to null is logged as message 26017 and still gets an empty leaf,
            // keeping the slot count right.
            if (val == null)
            {
                CxContext.msgs.generateMsg(26017, CxMsgFormat.LOGGED_ON_GENERATE, name);
                ret[i++] = new MonitorValue(name, new MonitorValue[0], "");
                continue;
            }
            if (val instanceof String)
            {
                ret[i++] = new MonitorValue(name,
                                              new MonitorValue[0],
                                              (String) val);
                if (trace)
                {
                    dsm.trace("Monitor name = " + name +
                              ", Monitor value = " + val);
                }

                continue;
            }
            // A nested group recurses, and its children become this entry's elements with an empty
            // value. For example, group A holding group B with IntMonitor x = 5 gives A's entry B
            // the elements [{x, [], "5"}].
            if (val instanceof GroupMonitor)
            {
                if (trace)
                {
                    dsm.trace("Group Monitor name = " + name);
                }

                subValue = getSubMonitors((GroupMonitor) val, trace);
                ret[i++] = new MonitorValue(name, subValue, "");
                continue;
            }
            if (val instanceof IntMonitor)
            {
                IntMonitor monitor = (IntMonitor) val;

                // Numeric values are sent as decimal text, so 42 becomes "42".
                ret[i++] = new MonitorValue(name,
                                              new MonitorValue[0],
                                              String.valueOf(monitor.value));
                if (trace)
                {
                    dsm.trace("Monitor name = " + name +
                                ", Monitor value = " + monitor.value);
                }

                continue;
            }
            if (val instanceof LongMonitor)
            {
                LongMonitor monitor = (LongMonitor) val;

                ret[i++] = new MonitorValue(name,
                                              new MonitorValue[0],
                                              String.valueOf(monitor.value));
                if (trace)
                {
                    dsm.trace("Monitor name = " + name +
                              ", Monitor value = " + monitor.value);
                }

                continue;
            }
            if (val instanceof StringMonitor)
            {
                StringMonitor monitor = (StringMonitor) val;

                // A StringMonitor with no value is sent as "", since a null string would not cross
                // the ORB.
                ret[i++] = new MonitorValue(name,
                                              new MonitorValue[0],
                                              monitor.value == null ? "" : monitor.value);
                if (trace)
                {
                    dsm.trace("Monitor name = " + name +
                                ", Monitor value = " + monitor.value);
                }

                continue;
            }
            if (val instanceof IndirectGetMonitor)
            {
                // Getters are looked up on the polled member's runtime class: monitor.value names
                // a public no-argument method of the domain member.
                Class cls = domainMember.getClass();
                IndirectGetMonitor monitor = (IndirectGetMonitor) val;

                // The getter is looked up once and cached in the monitor's theMethod, and later
                // polls reuse it. The lookup uses the class of whichever member was polled when
                // the cache was filled.
                if (monitor.theMethod == null)
                {
                    String returnTypeName;

                    try
                    {
                        // A null parameter list means a method with no parameters.
                        monitor.theMethod = cls.getMethod(monitor.value,
                                                          null);
                    }
                    catch (NoSuchMethodException nsme)
                    {

                        // theMethod stays null here, so the next poll tries the lookup again.
                        ret[i++] = new MonitorValue(name,
                                                         new MonitorValue[0],
                                                         "");
                        continue;
                    }
                    returnTypeName = monitor.theMethod.getReturnType().getName();
                    // A getter whose declared return type is neither Monitor nor String gives an
                    // empty leaf, and is not kept.
                    if ((! returnTypeName.equals(MONITOR_CLASS_PATH)) &&
                        (! returnTypeName.equals(STRING_CLASS_PATH)))
                    {
                        // Clearing the cache means the next poll checks this getter again instead
                        // of calling one with the wrong type.
                        monitor.theMethod = null;

                        ret[i++] = new MonitorValue(name,
                                                         new MonitorValue[0],
                                                         "");
                        continue;
                    }

                }
                try
                {
                    Object got = monitor.theMethod.invoke(domainMember, null);

                    if (got instanceof Monitor)
                    {
                        // A Monitor result is shown as that monitor would be inside a group.
                        GroupMonitor one = new GroupMonitor(name);

                        // Wrapping the result in a one-entry group under the same name reuses the
                        // type handling above. For example, a getter returning IntMonitor 7
                        // becomes {name, [], "7"}.
                        one.value.put(name, got);
                        ret[i] = getSubMonitors(one, trace)[0];
                    }
                    else
                    {
                        ret[i] = new MonitorValue(name, new MonitorValue[0],
                                                  got == null ? "" : (String) got);
                    }
                    if (trace)
                    {
                        dsm.trace("Monitor name = " + name +
                                  ", Monitor value = " +
                                  monitor.theMethod.invoke(domainMember,
                                                                    null));
                    }
                    i++;

                }
                catch (InvocationTargetException ite)
                {

                    // An exception thrown inside the getter gives an empty leaf, but the cached
                    // method is kept for later polls.
                    ret[i++] = new MonitorValue(name,
                                                     new MonitorValue[0],
                                                     "");
                    continue;
                }
                catch (IllegalAccessException iae)
                {
                    CxContext.msgs.generateMsg(26017, CxMsgFormat.LOGGED_ON_GENERATE, name);
                    ret[i++] = new MonitorValue(name,
                                                     new MonitorValue[0],
                                                     "");
                    continue;
                }
                continue;
            }
            // Any other value type is logged as message 26015 and sent as an empty leaf.
            CxContext.msgs.generateMsg(26015, CxMsgFormat.LOGGED_ON_GENERATE, name);
            ret[i++] = new MonitorValue(name,
                                             new MonitorValue[0],
                                             "");
        } // end while

        return ret;
    }

    /**
     * Builds the same tree with tracing off.
     */
    private MonitorValue[] getSubMonitors(GroupMonitor gm)
    {
        return getSubMonitors(gm, false);
    }

    /**
     * Synchronized because the member found here is stored in the shared domainMember field, which
     * getSubMonitors reads during this call.
     */
    public synchronized MonitorValue[] IpollMonitors(String assignedDomainName,
                                        String memberId,
                                        RequiredMonitorNames monitorNames[],
                                        boolean trace)
        throws ICwServerException
    {
        Object value;
        // Holds one result per requested name, in the order the names were requested.
        MonitorValue ret[] = new MonitorValue[monitorNames.length];
        String name;

        // first, we have to find this member
        try
        {
            // memberId must parse as a decimal int; text such as "abc" raises
            // NumberFormatException, which is reported as 26001.
            domainMember = dsm.getMember(assignedDomainName,
                                         Integer.parseInt(memberId));
        }
        catch (DomainStateException dse)
        {
            CxExceptionObject cex = CxContext.msgs.generateMsg(26013, 5,
                                                               assignedDomainName,
                                                               memberId);

            // A member that the domain state does not hold ends the whole poll with code 26013,
            // and no partial results are returned.
            throw new ICwServerException(cex.getMsg(), 26013, 4, 0);
        }
        catch (NumberFormatException nfe)
        {
            CxExceptionObject cex = CxContext.msgs.generateMsg(26001, 5);

            throw new ICwServerException(cex.getMsg(), 26001, 4, 0);
        }

        for (int i = 0; i < monitorNames.length; i++)
        {
            name = monitorNames[i].name;
            try
            {
                // Any exception from the member's lookup is logged, and that name gets an empty
                // entry while the remaining names are still polled.
                value = domainMember.getValue(name);
            }
            catch (Exception e)
            {
                CxContext.msgs.generateMsg(26017, CxMsgFormat.LOGGED_ON_GENERATE, name);
                ret[i] = new MonitorValue(name, new MonitorValue[0], "");
                continue;
            }
            // Starts with no elements and an empty value (the ORB sends no nulls); a result that
            // is neither GroupMonitor nor String is returned that way.
            ret[i] = new MonitorValue(name, new MonitorValue[0], "");
            if (value instanceof GroupMonitor)
            {
                if (trace)
                {
                    dsm.trace("Group Monitor name = " + name);
                }

                // Groups carry only elements and an empty value; leaves carry a value and an empty
                // element array.
                ret[i].MonitorElements = getSubMonitors((GroupMonitor) value, trace);
                ret[i].value = "";
            }
            else if (value instanceof String)
            {
                ret[i].value = (String) value;
                ret[i].MonitorElements = new MonitorValue[0];
                if (trace)
                {
                    dsm.trace("Monitor name = " + name +
                              ", Monitor value = " + (String) value);
                }
            }
        }
        return ret;
    }

    /**
     * Polls with tracing off.
     */
    public MonitorValue[] IpollMonitors(String assignedDomainName,
                                        String memberId,
                                        RequiredMonitorNames monitorNames[])
        throws ICwServerException
    {

        return IpollMonitors(assignedDomainName, memberId,
                             monitorNames, false);
    }

    public MonitorNamesTree IgetAllMonitorNames()
    {
        // No names are gathered yet: an empty tree, as the ORB sends no null.
        return new MonitorNamesTree("", new MonitorNamesTree[0]);
    }
}
