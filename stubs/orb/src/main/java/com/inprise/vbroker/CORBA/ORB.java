// Stands in for the ORB vendor's ORB class: hands on to the served GlassFish ORB. It maps the vendor's
// settings (the CORBA section's OAport, OAipAddr and ORBagentAddr) to the served ORB, gives the persistent
// POA a server id, registers the directory agent stand-in (DirectoryAgent) and finds objects by name (bind).
package com.inprise.vbroker.CORBA;

import java.io.File;
import java.util.Properties;

public class ORB extends com.sun.corba.ee.impl.orb.ORBImpl
{
	static ORB initializing;
	File agentDir;
	private org.omg.CORBA.ORB agentClient = null;

	protected void set_parameters(String[] args, Properties props)
	{
		Properties p = new Properties();
		if (props != null)
			p.putAll(props);
		copy(p, "vbroker.se.iiop_tp.scm.iiop_tp.listener.port", "com.sun.corba.ee.POA.ORBPersistentServerPort");
		copy(p, "vbroker.se.iiop_tp.host", "com.sun.corba.ee.ORBServerHost");
		p.putIfAbsent("org.omg.CORBA.ORBServerId", "1");
		p.put("org.omg.PortableInterceptor.ORBInitializerClass." + DirectoryAgent.class.getName(), "");
		// the agent's address names the folder that holds the references of the running servers
		String agent = p.getProperty("vbroker.agent.addr", "agent");
		agentDir = new File(agent).isAbsolute() ? new File(agent) : new File(System.getProperty("user.home"), agent);
		initializing = this;
		super.set_parameters(args, p);
	}

	private static void copy(Properties p, String from, String to)
	{
		if (p.getProperty(from) != null)
			p.putIfAbsent(to, p.getProperty(from));
	}

	/**
	 * Finds the running object of this name through the directory agent; OBJECT_NOT_EXIST if none answers.
	 */
	public org.omg.CORBA.Object bind(String repositoryId, String name)
	{
		// asked through a plain ORB of its own: this one takes a reference to its own port for one of its
		// own objects and tries to listen there
		if (agentClient == null)
		{
			Properties p = new Properties();
			p.put("org.omg.CORBA.ORBClass", com.sun.corba.ee.impl.orb.ORBImpl.class.getName());
			// a server that is down is given up after about a second instead of a minute
			p.put("com.sun.corba.ee.transport.ORBTCPConnectTimeouts", "100:1000:100:500");
			agentClient = org.omg.CORBA.ORB.init((String[]) null, p);
		}
		return DirectoryAgent.find(agentClient, agentDir, repositoryId, name);
	}
}
