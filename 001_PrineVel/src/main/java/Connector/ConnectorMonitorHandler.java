/*
 * Exposes connector status to system management as a DomainMember named and versioned after its
 * Controller. getUpTime() parses the "ConnStartTime" string monitor and returns the milliseconds
 * since then as a string. getParallelAgentMonitors() deserializes a Monitor from bytes supplied by
 * the controller and reports any failure as ICwServerException.
 */
package Connector;

import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.Monitor;
import PrineVel.SystemManagement.StringMonitor;

import IdlStubs.ICwServerException;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class ConnectorMonitorHandler extends DomainMember
{
    Controller busObjMngr = null;
    
    public ConnectorMonitorHandler(Controller busObjMngr)
    {
        super(busObjMngr.getName(), busObjMngr.getVersion(), 2);
        this.busObjMngr = busObjMngr;
    }
    
	public String getUpTime()
		throws NumberFormatException, ParseException
	{
		try
		{
			StringMonitor sm = (StringMonitor) this.getMonitor("ConnStartTime");
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
            Date startTime = null;
			try
			{
				// The stored value must be in the FULL/FULL date-time form of the default locale,
				// or ParseException propagates to the caller.
				startTime = df.parse(sm.value);	
			}
			catch(ParseException pe)
			{
				throw pe;
			}
            // For example, a start time 5000 ms before now returns "5000".
            long upTime = System.currentTimeMillis() - startTime.getTime();
			return String.valueOf(upTime);
		}
		catch(NumberFormatException nfe)
		{
			throw nfe;
		}
	}
    
    public Monitor getParallelAgentMonitors() throws ICwServerException
    {
        Monitor returnValue = null;
        try
        {
            // Requires the controller to be a BusObjManager; otherwise the ClassCastException is
            // caught below and wrapped.
            byte[] monitorStream = ((BusObjManager)busObjMngr).getSerializedAgentMonitors();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(monitorStream);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteInputStream);
            returnValue = (Monitor)(objectInputStream.readObject());
            objectInputStream.close();
            byteInputStream.close();
        }
        catch(Exception e)
        {
            // Every failure, whether cast, stream or deserialization, first generates message
            // 26016 and is then rethrown with the original message.
            CxContext.msgs.generateMsg(26016, CxMsgFormat.LOGGED_ON_GENERATE, "getParallelAgentMonitors");
            throw new ICwServerException(e.getMessage(), 0, 0, 0);
        }
        
        return returnValue;   
    }
}
