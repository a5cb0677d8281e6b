/*
 * Starts a server child JVM with InterchangeServerTest's helpers and polls its monitors over
 * CORBA, as the system manager would. The monitor manager is bound by the name MonitorValreDor,
 * with retries until the server answers. A poll for member 1 returns one MonitorValue per
 * requested name, in request order. A poll for member 2, which does not exist, raises
 * ICwServerException 26013.
 */
package Server;

import static org.junit.jupiter.api.Assertions.*;

import IdlStubs.ICwServerException;
import IdlStubs.IMonitorManager;
import IdlStubs.IMonitorManagerHelper;
import IdlStubs.MonitorValue;
import IdlStubs.RequiredMonitorNames;

import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.CORBA.ORB;

/** The system manager's poll of a running server's monitors (a child JVM on a copy of the sample home). */
class ServerMonitorsTest
{
	@TempDir
	Path home;

	/**
	 * Wraps each monitor name in the IDL struct the poll call takes, keeping the order given.
	 */
	static RequiredMonitorNames[] names(String... names)
	{
		RequiredMonitorNames[] req = new RequiredMonitorNames[names.length];
		for (int i = 0; i < names.length; i++)
			req[i] = new RequiredMonitorNames(names[i]);
		return req;
	}

	@Test
	void systemManagerPollsTheConnectorsMonitorsThroughCorba() throws Exception
	{
		InterchangeServerTest.sampleHome(home);
		Process server = InterchangeServerTest.java(home, InterchangeServerTest.MAIN);
		Properties props = new Properties();
		props.put("org.omg.CORBA.ORBClass", "com.inprise.vbroker.CORBA.ORB");
		props.put("vbroker.agent.addr", home.resolve("agent").toString());
		ORB orb = ORB.init(new String[0], props);
		try
		{
			IMonitorManager monitors;
			for (int i = 0; ; i++)
			{
				try
				{
					// bind by object name is not part of the standard org.omg ORB API, hence the
					// cast to the ORB class configured above.
					monitors = IMonitorManagerHelper.narrow(((com.inprise.vbroker.CORBA.ORB) orb)
						.bind(IMonitorManagerHelper.id(), "MonitorValreDor"));
					break;
				}
				catch (org.omg.CORBA.SystemException e)
				{
					// Same retry as the server test: every half second, at most 180 tries, and it
					// stops if the child has died.
					assertTrue(server.isAlive() && i < 180, "server did not start");
					Thread.sleep(500);
				}
			}
			// member 1: the sample's one connector, Item
			MonitorValue[] got = monitors.IpollMonitors("ValreDor", "1", names("UpTime", "ConnectorParallelAgentMonitor", "Nope"));
			long upTime = Long.parseLong(got[0].value);
			// UpTime carries its reading in value and has no elements; any reading from 0 up to
			// below 180000 is accepted.
			assertTrue(upTime >= 0 && upTime < 180000, got[0].value);
			assertEquals(0, got[0].MonitorElements.length);
			// The parallel-agent monitor reports through its elements, one per connector, here the
			// single connector Item in state Active.
			assertEquals(1, got[1].MonitorElements.length);
			assertEquals("Item", got[1].MonitorElements[0].name);
			assertEquals("Active", got[1].MonitorElements[0].value);
			// An unknown monitor name comes back with an empty value rather than an error.
			assertEquals("", got[2].value);
			// Waiting just over a second before polling again means UpTime must have grown.
			Thread.sleep(1100);
			assertTrue(Long.parseLong(monitors.IpollMonitors("ValreDor", "1", names("UpTime"))[0].value) > upTime);

			// Copied into an effectively final variable, because monitors is assigned inside the
			// loop and a lambda cannot capture it.
			IMonitorManager manager = monitors;
			ICwServerException e = assertThrows(ICwServerException.class,
				() -> manager.IpollMonitors("ValreDor", "2", names("UpTime")));
			assertEquals(26013, e.msgNumber);
			assertTrue(e.message.contains("ValreDor"), e.message);
		}
		finally
		{
			// Killed and then waited for, so the process has ended before the temporary home is
			// removed.
			server.destroyForcibly().waitFor();
			orb.destroy();
		}
	}
}
