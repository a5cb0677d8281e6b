package Server;

import Collaboration.BaseCollaboration;
import Connector.BusObjManager;
import IdlStubs.IEnginePOA;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.CxEngineDelObjNotFound;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.EngineBootFailure;
import PrineVel.Exceptions.UnloadCollaborationException;
import PrineVel.SystemManagement.IdlMonitorManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The engine of the server: holds the collaboration objects and connectors the configuration deploys in
 * the registry, and shuts the server down on request. The configuration names them in section DEPLOYMENT
 * (CONNECTORS, COLLABORATIONS: comma-separated names); each connector is described in a section
 * "CONNECTOR <name>" (the settings of Connector.BusObjManager), each collaboration object in a section
 * "COLLABORATION <name>": TEMPLATE = class of its collaboration template, then one attribute per port,
 * port name = connector name, or External for a port that access clients call through.
 */
public class Engine extends IEnginePOA implements EngineInterface
{
	public static final String DEPLOYMENT = "DEPLOYMENT";
	public static final String CONNECTOR = "CONNECTOR";
	public static final String COLLABORATION = "COLLABORATION";
	public static final String TEMPLATE = "TEMPLATE";
	public static final String EXTERNAL = "External";

	private String name;
	private boolean ignoreErrors;
	private int status = 0;
	private RegistryService registry = new RegistryService();

	public Engine(String name, boolean ignoreErrors)
	{
		this.name = name;
		this.ignoreErrors = ignoreErrors;
		EngineGlobals.setEngine(this);
	}

	/**
	 * Loads the connectors, then the collaboration objects of the DEPLOYMENT section. One that fails to
	 * load stops the boot, unless errors are ignored (-i): then it is logged and left out.
	 */
	public void bootInit() throws EngineBootFailure
	{
		Enumeration connectors = deployed("CONNECTORS");
		while (connectors.hasMoreElements())
		{
			String connName = (String) connectors.nextElement();
			try
			{
				Properties settings = new Properties();
				String section = CONNECTOR + " " + connName;
				Enumeration attrs = CxContext.config.getAttrs(section);
				while (attrs.hasMoreElements())
				{
					String attr = (String) attrs.nextElement();
					settings.setProperty(attr, CxContext.config.getAttrValue(section, attr));
				}
				registry.insert(connName, new InterchangeObject(connName, new BusObjManager(connName, settings)), CONNECTOR);
				CxContext.domainStateManager.addMember(name, ((BusObjManager) getConnector(connName).getObject()).getMonitorHandler());
			}
			catch (Exception e)
			{
				bootFailed(connName, e);
			}
		}
		Enumeration collabs = deployed("COLLABORATIONS");
		while (collabs.hasMoreElements())
		{
			String collabName = (String) collabs.nextElement();
			try
			{
				String section = COLLABORATION + " " + collabName;
				BaseCollaboration collab = (BaseCollaboration) Class.forName(CxContext.config.getAttrValue(section, TEMPLATE))
					.getDeclaredConstructor().newInstance();
				InterchangeObject collabObj = new InterchangeObject(collabName, collab);
				Enumeration ports = CxContext.config.getAttrs(section);
				while (ports.hasMoreElements())
				{
					String port = (String) ports.nextElement();
					if (port.equals(TEMPLATE))
						continue;
					String connName = CxContext.config.getAttrValue(section, port);
					if (!connName.equals(EXTERNAL))
						((BusObjManager) getConnector(connName).getObject()).bindPort(collabName, collab, port);
					collabObj.addPort(port);
				}
				registry.insert(collabName, collabObj, COLLABORATION);
			}
			catch (Exception e)
			{
				bootFailed(collabName, e);
			}
		}
		// The monitor manager, activated as "Monitor" plus the server name: the system manager polls
		// the monitors of this server's domain members (the connectors, ids from 1 in boot order) there.
		try
		{
			CxCorbaConfig.getNamedPOA().activate_object_with_id(("Monitor" + name).getBytes(),
				new IdlMonitorManager(CxContext.domainStateManager));
		}
		catch (Exception e)
		{
			bootFailed("Monitor" + name, e);
		}
	}

	private Enumeration deployed(String attr)
	{
		Vector names = new Vector();
		try
		{
			StringTokenizer tokens = new StringTokenizer(CxContext.config.getAttrValue(DEPLOYMENT, attr), ",");
			while (tokens.hasMoreTokens())
				names.addElement(tokens.nextToken().trim());
		}
		catch (CxConfigException e)
		{
			// nothing of that kind deployed
		}
		return names.elements();
	}

	private void bootFailed(String objName, Exception e) throws EngineBootFailure
	{
		EngineBootFailure failure = new EngineBootFailure(CxContext.msgs.generateMsg(108, 7, objName + ": " + e));
		if (!ignoreErrors)
			throw failure;
		CxContext.log.logMsg(failure.getMessage());
	}

	/**
	 * The shutdown operation of IEngine: the server shuts down on its own thread.
	 */
	public void IshutDown()
	{
		new IServerShutdown();
	}

	public Enumeration getCollaborations()
	{
		return names(BaseCollaboration.class);
	}

	public Enumeration getAllConnectors()
	{
		return names(BusObjManager.class);
	}

	private Enumeration names(Class kind)
	{
		Vector names = new Vector();
		Enumeration objs;
		synchronized (registry.getRegistryTable())
		{
			objs = new RegistryEnumeration(Collections.enumeration(new ArrayList(registry.values())));
		}
		while (objs.hasMoreElements())
		{
			Object obj = objs.nextElement();
			if (obj instanceof InterchangeObject && kind.isInstance(((InterchangeObject) obj).getObject()))
				names.addElement(((InterchangeObject) obj).getName());
		}
		return names.elements();
	}

	public InterchangeObject getCollaboration(String collabName) throws CxEngineObjectNotFound
	{
		return find(collabName, BaseCollaboration.class);
	}

	public InterchangeObject getConnector(String connName) throws CxEngineObjectNotFound
	{
		return find(connName, BusObjManager.class);
	}

	private InterchangeObject find(String objName, Class kind) throws CxEngineObjectNotFound
	{
		Object obj = registry.find(objName);
		if (!(obj instanceof InterchangeObject) || !kind.isInstance(((InterchangeObject) obj).getObject()))
			throw new CxEngineObjectNotFound(CxContext.msgs.generateMsg(50, 7, objName));
		return (InterchangeObject) obj;
	}

	public void unloadCollaboration(InterchangeObject collab, boolean force, boolean shuttingDown) throws UnloadCollaborationException
	{
		try
		{
			registry.delete(collab.getName());
		}
		catch (CxEngineDelObjNotFound e)
		{
			throw new UnloadCollaborationException(e.getExceptionObject());
		}
	}

	public void unloadConnector(InterchangeObject connector)
	{
		((BusObjManager) connector.getObject()).connectionDropped();
		try
		{
			registry.delete(connector.getName());
		}
		catch (CxEngineDelObjNotFound e)
		{
			// already unloaded
		}
	}

	/**
	 * The engine keeps no persistent (repository) connections open: there is nothing to close.
	 */
	public void closePersistentConnections()
	{
	}

	public void setStatus(int status)
	{
		this.status = status;
	}
}
