/*
 * Tests process-wide state in CxContext and the flow context kept per thread. setUp writes a
 * configuration with the given extra sections, then sets up messaging, config, logging, tracing
 * and the flow context table, in that order.
 */
package PrineVel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CxContextTest
{
	@TempDir
	Path home;

	private void setUp(String cfg) throws Exception
	{
		Files.writeString(home.resolve("InterchangeSystem.cfg"), "[CONFIGURATION_FILE]\nVersion = 3.1.2\n" + cfg);
		CxContext.setGlobalMessaging("home/InterchangeSystem.txt", "");
		CxContext.setGlobalConfig(home.resolve("InterchangeSystem.cfg").toString());
		CxContext.setGlobalLogging(home.resolve("InterchangeSystem.log").toString());
		CxContext.setGlobalTracing();
		CxContext.initFlowContextTable();
	}

	@Test
	void keepsProcessAndPerThreadState() throws Exception
	{
		setUp("[ACCESS]\nEVENT_SEQUENCING = false\n");
		FlowExecContext access = new FlowExecContext();
		access.originatorType = "Access";
		// Before any flow context is set, sequencing is on despite EVENT_SEQUENCING = false. The
		// setting applies only once this thread has an Access context.
		assertTrue(CxContext.isEventSequencingEnabled());
		CxContext.setFlowContext(access);
		assertSame(access, CxContext.getFlowContext());
		assertFalse(CxContext.isEventSequencingEnabled());
		Thread other = new Thread(() -> {});
		// A thread that never set a context gets the unknown context, not the one set on this
		// thread.
		assertTrue(CxContext.isUnknownFlowCtx(CxContext.getFlowContext(other)));
		// unsetFlowContext returns the context it removed and leaves this thread with the unknown
		// one.
		assertSame(access, CxContext.unsetFlowContext());
		assertTrue(CxContext.isUnknownFlowCtx(CxContext.getFlowContext()));

		CxContext.setUserPassword("u", "p");
		// A null user clears both the user and the password, rather than keeping the old user with
		// a new password.
		CxContext.setUserPassword(null, "x");
		assertNull(CxContext.userId);
		assertNull(CxContext.password);

		CxContext.initAllJDBCDrivers();
		String log = Files.readString(home.resolve("InterchangeSystem.log"));
		// A missing driver is logged as message 188 rather than thrown.
		assertTrue(log.contains("[MsgID: 188] [Mesg: JDBC driver weblogic.jdbc.mssqlserver4.Driver is not on the class path.]"), log);
	}

	@Test
	void sequencesAccessEventsWithoutTheSetting() throws Exception
	{
		// With no ACCESS section, Access events are sequenced.
		setUp("");
		FlowExecContext access = new FlowExecContext();
		access.originatorType = "Access";
		CxContext.setFlowContext(access);
		assertTrue(CxContext.isEventSequencingEnabled());
	}

	@Test
	void redirectsTheConsoleKeepingTheOldFile() throws Exception
	{
		setUp("[LOGGING]\nLOG_FILE = STDOUT\n");
		Path console = home.resolve("console.log");
		// While LOG_FILE is STDOUT, redirecting the console is refused.
		assertThrows(CxConfigException.class, () -> CxContext.setConsoleLogging(console.toString()));
		CxContext.config.setAttrValue("LOGGING", "LOG_FILE", "InterchangeSystem.log");
		Files.writeString(console, "old");
		// The real streams are saved and restored in finally, so later tests do not print into the
		// temporary file.
		PrintStream out = System.out, err = System.err;
		try
		{
			CxContext.setConsoleLogging(console.toString());
			System.out.println("new");
		}
		finally
		{
			System.setOut(out);
			System.setErr(err);
		}
		assertEquals("new\n", Files.readString(console));
		// The existing console.log was renamed to console plus 14 digits before the new file was
		// opened.
		String[] old = home.toFile().list((d, n) -> n.matches("console\\d{14}\\.log"));
		assertEquals("old", Files.readString(home.resolve(old[0])));
	}
}
