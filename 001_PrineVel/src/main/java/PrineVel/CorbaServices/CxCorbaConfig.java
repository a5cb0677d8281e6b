/*
 * Builds and caches process-wide VisiBroker CORBA objects (one ORB, a root POA, a named child POA
 * and an OAD reference) in static fields, created lazily on first request. setOrb fills the ORB
 * properties from a copy of the system properties, taking unset keys from CxContext.config; getOrb
 * falls back to setOrb with no instance name. setPOA uses the ORB as it stands, so getRootPOA and
 * getNamedPOA must follow setOrb or getOrb. POA failures are logged and end the process.
 */
package PrineVel.CorbaServices;

import PrineVel.Configurable;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;

import com.inprise.vbroker.Activation.OAD;
import com.inprise.vbroker.Activation.OADHelper;
import com.inprise.vbroker.PortableServerExt.BindSupportPolicyValue;
import com.inprise.vbroker.PortableServerExt.BindSupportPolicyValueHelper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class CxCorbaConfig
	implements Configurable
{

	/**
	 * Configuration section name; with an instance name the section becomes, for example, "CORBA
	 * server1".
	 */
	public final static String SUBSYSTEM_NAME = "CORBA";
	public final static String VISIBROKER_OAIPADDR = "vbroker.se.iiop_tp.host";
	public final static String VISIBROKER_OAPORT = "vbroker.se.iiop_tp.scm.iiop_tp.listener.port";
	public final static String VISIBROKER_OATHREADMAXIDLE = "vbroker.se.iiop_tp.scm.iiop_tp.dispatcher.threadMaxIdle";
	public final static String VISIBROKER_OATHREADMAX = "vbroker.se.iiop_tp.scm.iiop_tp.dispatcher.threadMax";
	public final static String VISIBROKER_ORBAGENTADDR = "vbroker.agent.addr";
	public final static String VISIBROKER_ORBAGENTPORT = "vbroker.agent.port";
	public final static String VISIBROKER_ORBNULLSTRING = "vbroker.orb.enableNullString";
	/**
	 * Older short keys, each paired in setOrb with the current key above and used as its fallback.
	 */
	public final static String VISIBROKER_OAIPADDR_3 = "OAipAddr";
	public final static String VISIBROKER_OAPORT_3 = "OAport";
	public final static String VISIBROKER_OATHREADMAX_3 = "OAthreadMax";
	public final static String VISIBROKER_OATHREADMAXIDLE_3 = "OAthreadMaxIdle";
	public final static String VISIBROKER_ORBAGENTADDR_3 = "ORBagentAddr";
	public final static String VISIBROKER_ORBAGENTPORT_3 = "ORBagentPort";
	public final static String VISIBROKER_ORBSYNCGC = "ORBsyncGC";

	private static ORB orb = null;
	private static OAD oad = null;
	private static POA rootPOA = null;
	private static POA namedPOA = null;

	public static void setOrb(String instanceName, String[] args)
	{
		// Only the first call takes effect; later calls return at once, even with another instance
		// name or other args.
		if(orb != null)
			return;
		String subsysName = null;
		if(instanceName != null)
			subsysName = SUBSYSTEM_NAME + " " + instanceName;
		else
			subsysName = SUBSYSTEM_NAME;

		// Works on a clone so the keys added below do not change the JVM's system properties.
		Properties props = (Properties) System.getProperties().clone();

		setConfigORBProperty(props, VISIBROKER_OAIPADDR, VISIBROKER_OAIPADDR_3, subsysName, instanceName, true);
		// The port is the only key given injectDefault false, so with an instance name it is never
		// taken from the plain CORBA section.
		setConfigORBProperty(props, VISIBROKER_OAPORT, VISIBROKER_OAPORT_3, subsysName, instanceName, false);
		setConfigORBProperty(props, VISIBROKER_OATHREADMAX, VISIBROKER_OATHREADMAX_3, subsysName, instanceName, true);
		setConfigORBProperty(props, VISIBROKER_OATHREADMAXIDLE, VISIBROKER_OATHREADMAXIDLE_3, subsysName, instanceName, true);
		setConfigORBProperty(props, VISIBROKER_ORBAGENTADDR, VISIBROKER_ORBAGENTADDR_3, subsysName, instanceName, true);
		setConfigORBProperty(props, VISIBROKER_ORBAGENTPORT, VISIBROKER_ORBAGENTPORT_3, subsysName, instanceName, true);

		// if no sync GC property is set, take it from the configuration
		if(props.getProperty(VISIBROKER_ORBSYNCGC) == null)
		{
			try
			{
				props.put(VISIBROKER_ORBSYNCGC, CxContext.config.getAttrValue(subsysName, VISIBROKER_ORBSYNCGC));
			}
			catch(CxConfigException ex1)
			{}
		}

		// Always forced on, overriding any value already in the properties.
		props.put(VISIBROKER_ORBNULLSTRING, "true");
		orb = ORB.init(args, props);
	}

	private static void setPOA()
	{
		if(rootPOA != null)
			return;
		try
		{
			// Resolves the root POA, creates the named POA under it, then activates their shared
			// manager so both can handle requests.
			rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
			namedPOA = getNamedPOA(rootPOA, orb);
			rootPOA.the_POAManager().activate();
		}
		catch(Exception ex)
		{
			// Any failure, including a null orb when no ORB has been set yet, is logged and stops
			// the JVM with status -1.
			CxContext.log.logMsg(CxContext.msgs.generateMsg(24003, 7));
			ex.printStackTrace();
			System.exit(-1);
		}
	}

	public static ORB getOrb()
	{
		if(orb != null)
			return orb;
		// Builds a default ORB from the plain CORBA section and logs a message on this path only.
		setOrb(null, null);
		CxContext.log.logMsg(CxContext.msgs.generateMsg(24005, 2));
		return orb;
	}

	public final void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}

	public static POA getRootPOA()
	{
		if(rootPOA != null)
			return rootPOA;
		setPOA();
		return rootPOA;
	}

	public static POA getNamedPOA()
	{
		if(namedPOA != null)
			return namedPOA;
		setPOA();
		return namedPOA;
	}

	/**
	 * Creates a new child POA on each call and does not touch the static field; a second call on
	 * the same root reuses the name, so create_POA fails and the process exits.
	 */
	public static POA getNamedPOA(POA rootPOA, ORB orb)
	{
		POA namedPOA = null;
		try
		{
			Any bindVal = orb.create_any();
			BindSupportPolicyValueHelper.insert(bindVal, BindSupportPolicyValue.BY_INSTANCE);
			// VisiBroker bind support policy type
			Policy bindPolicy = orb.create_policy(1447645953, bindVal);
			// User-assigned object IDs, persistent lifespan so references outlive the server
			// process, plus the per-instance bind policy built above.
			Policy[] policies = {
				rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID),
				rootPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT),
				bindPolicy
			};
			namedPOA = rootPOA.create_POA("Cx_named_poa", rootPOA.the_POAManager(), policies);
		}
		catch(Exception ex)
		{
			CxContext.log.logMsg(CxContext.msgs.generateMsg(24004, 7));
			ex.printStackTrace();
			System.exit(-1);
		}
		return namedPOA;
	}

	public static OAD getOAD(ORB orb)
	{
		// Defaults to binding at the local host's address.
		return getOAD(orb, true);
	}

	public static OAD getOAD(ORB orb, boolean useLocalAddr)
	{
		// A bind that failed leaves this null, so the next call tries again.
		if(oad != null)
			return oad;
		try
		{
			if(useLocalAddr)
			{
				try
				{
					oad = OADHelper.bind(orb, InetAddress.getLocalHost().getHostAddress());
				}
				catch(UnknownHostException ex)
				{
					System.out.println("############## unknown local locahost for OAD");
					oad = null;
				}
			}
			else
				oad = OADHelper.bind(orb);
		}
		catch(SystemException ex)
		{
			// CORBA system errors during bind are swallowed; callers must handle a null result.
			oad = null;
		}
		return oad;
	}

	/**
	 * Sets visKey only when props lacks it, trying in order the legacy orlKey in props, then
	 * visKey and orlKey in section subsysName, then, if an instance name is given and
	 * injectDefault is true, both keys in the plain CORBA section. Example: with only OAport=5 in
	 * props, the VisiBroker port key is set to 5.
	 */
	private static void setConfigORBProperty(Properties props, String visKey, String orlKey, String subsysName, String instanceName, boolean injectDefault)
	{
		String value = null;
		String orlVal = null;
		String origVal = props.getProperty(visKey);
		orlVal = props.getProperty(orlKey);
		if(origVal == null)
		{
			if(orlVal != null)
				value = orlVal;
			else
			{
				try
				{
					value = CxContext.config.getAttrValue(subsysName, visKey);
				}
				catch(CxConfigException ex)
				{
					try
					{
						value = CxContext.config.getAttrValue(subsysName, orlKey);
					}
					catch(CxConfigException ex1)
					{
						if(instanceName != null && injectDefault)
						{
							try
							{
								value = CxContext.config.getAttrValue(SUBSYSTEM_NAME, visKey);
							}
							catch(CxConfigException ex2)
							{
								try
								{
									value = CxContext.config.getAttrValue(SUBSYSTEM_NAME, orlKey);
								}
								catch(CxConfigException ex3)
								{}
							}
						}
					}
				}
			}
			// A value found at any step is stored under the VisiBroker key; the legacy key stays
			// in props.
			if(value != null)
				props.put(visKey, value);
		}
	}
}
