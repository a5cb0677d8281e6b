package Connector;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import PrineVel.BenchMark.BenchSourceObjectCreator;
import PrineVel.BusObjSpecDirectory;
import PrineVel.BusinessObject;
import PrineVel.Connectors.AppStatus;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVersion;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.BusObjSpecSessionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.ServiceCallUncompletedException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.CwConnectorSubInfo;
import PrineVel.Messaging.CwProperty;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IndirectGetMonitor;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.SystemManagement.StringMonitor;
import Server.RepositoryServices.ReposBenchMark;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

/**
 * A connector: the server's side of one application. It hands the business objects of service
 * calls to the application and the business objects the application sends to the collaborations
 * bound to it.
 * The engine makes one from the settings of the connector's configuration section:
 *   new BusObjManager(name, settings)   APPLICATION = class of the application (implements
 *                                        ConnectorApplication), DATA_FILE = its data file (relative:
 *                                        see BusObjSpecDirectory.resolvePath), VERSION (optional)
 * and binds each collaboration port it serves with bindPort(collabName, collaboration, portName).
 * When the configuration has a benchmark for the connector (see ReposBenchMark), the connector
 * starts it and hands it the objects it generates.
 */
public class BusObjManager implements Controller
{
	public static final String APPLICATION = "APPLICATION";
	public static final String DATA_FILE = "DATA_FILE";
	public static final String VERSION = "VERSION";

	private String name;
	private Properties config;
	private CxVersion version;
	private ConnectorApplication application;
	private ConnStatus status = new ConnStatus();
	private AppStatus appStatus = new AppStatus();
	private Vector subscriptions = new Vector();
	private Vector collaborations = new Vector();
	private ConnectorMonitorHandler monitorHandler;
	BenchSourceObjectCreator workloadGenerator;
	ReposBenchMark benchComponentConfig;
	ConnectorBenchmarkWorkerThread benchmark;

	public BusObjManager(String name, Properties config) throws InterchangeExceptions
	{
		this.name = name;
		this.config = config;
		String appClass = config.getProperty(APPLICATION);
		String dataFile = config.getProperty(DATA_FILE);
		version = new CxVersion(config.getProperty(VERSION, CxContext.INFRASTRUCTURE_VERSION));
		try
		{
			application = (ConnectorApplication) Class.forName(appClass).getDeclaredConstructor().newInstance();
			application.open(dataFile == null ? null : BusObjSpecDirectory.resolvePath(dataFile));
		}
		catch (Exception e)
		{
			throw new InterchangeExceptions("Connector " + name + " cannot open application " + appClass + ": " + e);
		}
		setAppDomainState(AppStatus.CONNECTED);
		connectionEstablished();
		monitorHandler = new ConnectorMonitorHandler(this);
		monitorHandler.addMonitor(new StringMonitor("ConnStartTime",
			DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL).format(new Date())));
		monitorHandler.addMonitor(new IndirectGetMonitor("UpTime", "getUpTime"));
		monitorHandler.addMonitor(new IndirectGetMonitor(MonitorConstants.CONN_PARALLEL_AGENT_MONITOR,
			"getParallelAgentMonitors"));
		if (CxContext.config != null)
		{
			try
			{
				benchComponentConfig = new ReposBenchMark(name);
				workloadGenerator = new BenchSourceObjectCreator();
				benchmark = new ConnectorBenchmarkWorkerThread(this, benchComponentConfig);
				benchmark.start();
			}
			catch (CxConfigException e)
			{
				// no benchmark configured for this connector
			}
		}
	}

	/**
	 * The connector's monitors, as a member of the server's domain.
	 */
	public ConnectorMonitorHandler getMonitorHandler()
	{
		return monitorHandler;
	}

	/**
	 * The monitors of the connector's agents, serialized: a group that holds each agent's status
	 * under its name; this connector's one agent is its application.
	 */
	byte[] getSerializedAgentMonitors() throws IOException
	{
		GroupMonitor agents = new GroupMonitor(MonitorConstants.CONN_PARALLEL_AGENT_MONITOR);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);

		agents.value.put(name, new StringMonitor(name, status.getStatusString()));
		out.writeObject(agents);
		out.close();
		return bytes.toByteArray();
	}

	/**
	 * Binds the port of the collaboration (named collabName) to this connector.
	 */
	public void bindPort(String collabName, BaseCollaboration collaboration, String portName)
	{
		collaboration.bindPort(portName, this);
		subscriptions.addElement(new CwConnectorSubInfo(collabName, portName));
		collaborations.addElement(collaboration);
	}

	public String getName()
	{
		return name;
	}

	public CxVersion getVersion()
	{
		return version;
	}

	public void trace(String msg)
	{
		logAgentMsg(msg);
	}

	public Object getTransportManager()
	{
		return application;
	}

	public Object getConfig()
	{
		return config;
	}

	public void connectionEstablished()
	{
		status.setStatus(ConnStatus.ACTIVE);
	}

	public void connectionDropped()
	{
		status.setStatus(ConnStatus.UNAVAILABLE);
	}

	public void logAgentMsg(String msg)
	{
		CxContext.log.logMsg("Connector " + name + ": " + msg);
	}

	public void logAgentMsgWithSeverity(String msg, int severity)
	{
		logMsg(new CxExceptionObject(name, 0, severity, msg));
	}

	/**
	 * Runs the scenario named by the object's verb on every collaboration bound to this connector.
	 * @return ReturnStatusDescriptor.SUCCEED, or FAIL if a collaboration failed
	 */
	public int deliverBusObj(BusObjMsgObject bomObj)
	{
		int result = ReturnStatusDescriptor.SUCCEED;
		BusinessObject bo = bomObj.getBusObj();
		for (int i = 0; i < collaborations.size(); i++)
		{
			try
			{
				BusObj busObj = new BusObj(bo.getName());
				busObj.set(bo);
				((BaseCollaboration) collaborations.elementAt(i)).executeScenario(bo.getVerb(), busObj);
			}
			catch (CollaborationException e)
			{
				logAgentMsg(e.getMessage());
				result = ReturnStatusDescriptor.FAIL;
			}
		}
		return result;
	}

	/**
	 * Hands the item's business object to the application, which fills in its answer; a failure is
	 * reported in returnStatusDesc.
	 */
	public void consumeSync(String passPhrase, DeliveryItem item, ReturnStatusDescriptor returnStatusDesc)
	{
		try
		{
			ConsumeSync(item);
			returnStatusDesc.setStatus(ReturnStatusDescriptor.SUCCEED);
		}
		catch (InterchangeExceptions e)
		{
			returnStatusDesc.setStatus(ReturnStatusDescriptor.FAIL);
			returnStatusDesc.setErrorString(e.getMessage());
		}
	}

	/**
	 * Hands the item's business object to the application, which fills in its answer.
	 */
	public void ConsumeSync(DeliveryItem item) throws InterchangeExceptions
	{
		if (status.getStatus() != ConnStatus.ACTIVE)
		{
			throw new ServiceCallUncompletedException(new CxExceptionObject(name, 0, 0,
				"Connector " + name + " is " + status.getStatusString()));
		}
		application.doVerb((BusinessObject) item.getContent());
	}

	public String[] getCollabNames()
	{
		String[] names = new String[subscriptions.size()];
		for (int i = 0; i < names.length; i++)
		{
			names[i] = ((CwConnectorSubInfo) subscriptions.elementAt(i)).collabName;
		}
		return names;
	}

	public void setAgentDomainState(int state)
	{
		status.setStatus(state);
	}

	public void setAppDomainState(int state)
	{
		appStatus.setStatus(state);
	}

	public CwConnectorSubInfo[] getConnectorSubInfo()
	{
		return (CwConnectorSubInfo[]) subscriptions.toArray(new CwConnectorSubInfo[subscriptions.size()]);
	}

	public ConnStatus getStatus()
	{
		return status;
	}

	public void logMsg(CxExceptionObject ce)
	{
		CxContext.log.logMsg(ce);
	}

	public String[] getAllSerializedSpecs() throws BusObjSpecSessionException
	{
		try
		{
			return BusObjSpecDirectory.getDefault().getAllSerializedSpecs();
		}
		catch (BusObjSpecNameNotFoundException e)
		{
			throw new BusObjSpecSessionException(e.getExceptionObject());
		}
	}

	/**
	 * No business object of this connector's application supports delta (changed values only).
	 */
	public CwProperty[] getDeltaSupportForAgentBOs()
	{
		return new CwProperty[0];
	}
}
