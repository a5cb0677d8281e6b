/*
 * Checks that an IdlStringEnumeration registered on the server ORB through OrbObjActivator can be
 * walked from a separate client ORB. The client reaches it through a stringified reference, and
 * reading past the end raises ICxServerError. The test writes a small configuration with a free
 * port, then installs global messaging, configuration and logging in CxContext. The config and log
 * fields that CxContext held before the test are put back in the finally block.
 */
package Server;

import static org.junit.jupiter.api.Assertions.*;

import IdlStubs.ICxServerError;
import IdlStubs.IStringEnumeration;
import IdlStubs.IStringEnumerationHelper;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxConfig;
import PrineVel.CxContext;
import PrineVel.CxLogging;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.CORBA.ORB;

class IdlStringEnumerationTest
{
	@TempDir
	Path dir;

	@Test
	void remoteCallerWalksAnEnumerationRegisteredOnTheServerOrbAndPastTheEndGetsTheServerError() throws Exception
	{
		// Saved because the setGlobal calls below overwrite these shared static fields.
		CxConfig config = CxContext.config;
		CxLogging log = CxContext.log;
		int port;
		// Binding to port 0 lets the operating system pick a free port, which the configuration
		// then names as OAport.
		try (ServerSocket s = new ServerSocket(0))
		{
			port = s.getLocalPort();
		}
		Path cfg = dir.resolve("InterchangeSystem.cfg");
		// The CORBA section holds only the port just found, a loopback address and an agent
		// address inside the temporary directory.
		Files.writeString(cfg, "[CONFIGURATION_FILE]\nVersion = 3.1.2\nINSTALLID = k\n\n[CORBA]\nOAport = " + port
			+ "\nOAipAddr = 127.0.0.1\nORBagentAddr = " + dir.resolve("agent") + "\n");
		try
		{
			CxContext.setGlobalMessaging("home/InterchangeSystem.txt", "");
			CxContext.setGlobalConfig(cfg.toString(), CxContext.getInfrastructureVersion());
			CxContext.setGlobalLogging(dir.resolve("InterchangeSystem.log").toString());
			// the ORB the server selects with orb.properties in its home
			System.setProperty("org.omg.CORBA.ORBClass", "com.inprise.vbroker.CORBA.ORB");
			// The ORB class property is set only around this call, so the server ORB is created
			// with that class and the client ORB below falls back to the default.
			CxCorbaConfig.setOrb(null, null);
			System.clearProperty("org.omg.CORBA.ORBClass");

			// The Vector's enumeration yields "a" then "b".
			org.omg.CORBA.Object ref = OrbObjActivator.registerObject(new IdlStringEnumeration(new Vector(List.of("a", "b")).elements()));
			ORB client = ORB.init(new String[0], null);
			// The reference travels as a stringified IOR from the server ORB to the client ORB, so
			// each call below goes through CORBA.
			IStringEnumeration names = IStringEnumerationHelper.narrow(client.string_to_object(CxCorbaConfig.getOrb().object_to_string(ref)));
			assertTrue(names.IhasMoreElements());
			assertEquals("a", names.InextElement());
			assertEquals("b", names.InextElement());
			assertFalse(names.IhasMoreElements());
			// A third read after the two elements fails on the server side, and the failure
			// arrives as the IDL exception ICxServerError.
			assertThrows(ICxServerError.class, names::InextElement);
			client.destroy();
		}
		finally
		{
			CxContext.config = config;
			CxContext.log = log;
		}
	}
}
