package Server.AccessInterfaces;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import IdlAccessInterfaces.IAccessEnginePOA;
import IdlAccessInterfaces.ICxAccessError;
import PrineVel.BusinessObject;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.InterchangeExceptions;

import Server.InterchangeObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The access engine: runs a scenario of a deployed collaboration object for an access client (see
 * IdlAccessInterfaces.idl for how a client calls it).
 */
public class AccessEngine extends IAccessEnginePOA
{
	private String serverName;
	private EngineInterface engine = null;

	public AccessEngine(String serverName)
	{
		this.serverName = serverName;
	}

	/**
	 * Takes the engine whose collaboration objects this access engine runs.
	 */
	public void setMetaObject() throws InterchangeExceptions
	{
		engine = EngineGlobals.getEngine();
		if (engine == null)
			throw new InterchangeExceptions("No engine is booted in server " + serverName);
	}

	/**
	 * Runs the verb's scenario of the collaboration object on the business object that comes in through
	 * the port; returns the business object after the scenario.
	 */
	public byte[] IexecuteCollaboration(String collabName, String portName, String verb, byte[] busObj) throws ICxAccessError
	{
		try
		{
			InterchangeObject collabObj = engine.getCollaboration(collabName);
			if (!collabObj.hasPort(portName))
				throw new ICxAccessError("Collaboration " + collabName + " has no port " + portName);
			BusinessObject in = (BusinessObject) new ObjectInputStream(new ByteArrayInputStream(busObj)).readObject();
			in.setVerb(verb);
			BusObj bo = new BusObj(in.getName());
			bo.set(in);
			BaseCollaboration collab = (BaseCollaboration) collabObj.getObject();
			// a collaboration object runs one scenario at a time
			synchronized (collab)
			{
				bo = collab.executeScenario(verb, bo);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream objOut = new ObjectOutputStream(out);
			objOut.writeObject(bo);
			objOut.close();
			return out.toByteArray();
		}
		catch (ICxAccessError e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new ICxAccessError(e.getMessage() != null ? e.getMessage() : e.toString());
		}
	}
}
