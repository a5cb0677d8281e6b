/*
 * Checks that a BusObjManager set up with a BENCHMARK section runs a benchmark thread that hands
 * generated business objects to the application class named in its settings, and that the thread
 * stops on request. The test writes a configuration file, puts messages, log and config into the
 * static CxContext fields, builds the manager, and lets it poll for about 350 ms. It then stops
 * and joins the thread. CountingApp notes what each doVerb call receives in a static list, which
 * the test reads once the thread has ended.
 */
package Connector;

import static org.junit.jupiter.api.Assertions.*;

import PrineVel.BusinessObject;
import PrineVel.CxConfig;
import PrineVel.CxContext;
import PrineVel.CxLogging;
import PrineVel.CxMsgFormat;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConnectorBenchmarkTest
{
	/** The application behind the benchmarked connector: notes what it is handed. */
	public static class CountingApp implements ConnectorApplication
	{
		/**
		 * Static, so the instance the manager creates from the class name writes where the test
		 * reads. Synchronized, because doVerb runs on the benchmark thread while the test thread
		 * copies the list.
		 */
		static List<String> got = Collections.synchronizedList(new ArrayList<String>());

		public void open(File dataFile)
		{
		}

		public void doVerb(BusinessObject bo)
		{
			try
			{
				// Each entry reads name.verb#ItemId, so one string comparison checks the type, the
				// verb and which generated item arrived.
				got.add(bo.getName() + "." + bo.getVerb() + "#" + bo.getAttrValue("ItemId"));
			}
			catch (Exception e)
			{
				// A failing lookup is recorded as text rather than thrown, so it shows up in the
				// assertion message instead of being lost on the benchmark thread.
				got.add(e.toString());
			}
		}
	}

	@Test
	void configuredBenchmarkDeliversGeneratedObjectsUntilStopped(@TempDir Path dir) throws Exception
	{
		Path cfg = dir.resolve("InterchangeSystem.cfg");
		Files.writeString(cfg, "[CONFIGURATION_FILE]\nVersion = 3.1.2\nINSTALLID = k\n\n[BUSINESS_OBJECTS]\n"
			+ "SPEC_DIRECTORY = " + new File("home/BusObjSpecs").getAbsolutePath() + "\n\n[BENCHMARK Bench]\n"
			+ "NumObjectsPerPoll = 2\nPollFrequency = 100\n"
			+ "BusObj Sample_RAforValreDor_Item = Create, Fly\nBusObj NoSuchType = Create\n");
		// The context fields are set before the manager is constructed. The config is cleared in
		// the finally block, so later tests in the same JVM do not inherit this file.
		CxContext.msgs = new CxMsgFormat("none.txt", "");
		CxContext.log = new CxLogging(dir.resolve("log").toString(), false);
		CxContext.config = new CxConfig(cfg.toString(), "3.1.2");
		Properties settings = new Properties();
		settings.setProperty(BusObjManager.APPLICATION, CountingApp.class.getName());
		BusObjManager bom;
		try
		{
			bom = new BusObjManager("Bench", settings);
			Thread.sleep(350);
			bom.benchmark.stopThread();
			bom.benchmark.join(2000);
		}
		finally
		{
			CxContext.config = null;
		}
		assertFalse(bom.benchmark.isAlive());
		List<String> got = new ArrayList<String>(CountingApp.got);
		// a poll every 100 ms makes items 1-2 (Create), 3-4 (Fly, not defined: not delivered), 5-6, ...;
		// the unknown type delivers nothing
		assertTrue(got.size() >= 4 && got.size() <= 10, got.toString());
		for (int i = 0; i < got.size(); i++)
			assertEquals("Sample_RAforValreDor_Item.Create#" + (i / 2 * 4 + i % 2 + 1), got.get(i));
		// Waiting longer than two poll periods and finding no new entries shows that the thread
		// really stopped, and not merely that join timed out.
		Thread.sleep(250);
		assertEquals(got.size(), CountingApp.got.size());
	}
}
