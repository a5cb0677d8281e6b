/*
 * Starts the interchange server as a child JVM on a copy of the sample home and talks to it over
 * CORBA, the way access clients do. sampleHome copies the sample files, except agent, IOR and log
 * files, sets a free OAport and applies any extra text replacements. java launches a main class on
 * this test's class path with user.home pointing at that copy, so the child reads its home from
 * there. The first test waits until the engine binds by name, runs one good and four bad scenario
 * requests, checks that a second server exits, then stops the first with ServerShutdown. The
 * second test checks command-line handling and a failing boot through exit codes and the log.
 */
package Server;

import static org.junit.jupiter.api.Assertions.*;

import IdlAccessInterfaces.IAccessEngine;
import IdlAccessInterfaces.IAccessEngineHelper;
import IdlAccessInterfaces.ICxAccessError;
import IdlStubs.IEngineHelper;
import PrineVel.BusObjSpecDirectory;
import PrineVel.BusinessObject;
import PrineVel.CxContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.CORBA.ORB;

/** The server as its users start it: a child JVM on a copy of the sample home with a free port. */
class InterchangeServerTest
{
	static final String MAIN = "Server.InterchangeServerMain";
	static final String COLLAB = "Sample_RAforValreDor_Item_to_Port";

	@TempDir
	Path home;

	static void sampleHome(Path home, String... replace) throws Exception
	{
		// Resolved against the working directory, so the tests expect 001_PrineVel to be a sibling
		// of that directory.
		Path sample = Paths.get("../001_PrineVel/home");
		try (Stream<Path> files = Files.walk(sample))
		{
			for (Path f : (Iterable<Path>) files::iterator)
			{
				String name = sample.relativize(f).toString();
				// Agent files, stringified references and logs left over from earlier runs are
				// skipped, so the child writes fresh ones into this home.
				if (Files.isRegularFile(f) && !name.startsWith("agent") && !name.endsWith(".ior") && !name.endsWith(".log"))
				{
					Files.createDirectories(home.resolve(name).getParent());
					Files.copy(f, home.resolve(name));
				}
			}
		}
		int port;
		try (ServerSocket s = new ServerSocket(0))
		{
			port = s.getLocalPort();
		}
		// Only the exact text "OAport = 14500" is replaced; if the sample config spells it
		// differently, the port stays as it was.
		String cfg = Files.readString(home.resolve("InterchangeSystem.cfg")).replace("OAport = 14500", "OAport = " + port);
		// The replacements come in pairs of search text then replacement text; an odd count throws
		// ArrayIndexOutOfBoundsException on the last one.
		for (int i = 0; i < replace.length; i += 2)
			cfg = cfg.replace(replace[i], replace[i + 1]);
		Files.writeString(home.resolve("InterchangeSystem.cfg"), cfg);
	}

	static Process java(Path home, String mainClass, String... args) throws Exception
	{
		List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
			"-cp", System.getProperty("java.class.path"), "-Duser.home=" + home, mainClass));
		cmd.addAll(Arrays.asList(args));
		// Standard error is merged into standard output, so draining the one input stream consumes
		// all of the child's output.
		return new ProcessBuilder(cmd).redirectErrorStream(true).start();
	}

	private static int exit(Process p) throws Exception
	{
		// The output is drained before waiting so the child cannot block on a full pipe; the wait
		// is capped at 90 seconds.
		p.getInputStream().transferTo(java.io.OutputStream.nullOutputStream());
		assertTrue(p.waitFor(90, TimeUnit.SECONDS), "process did not end");
		return p.exitValue();
	}

	private String log() throws Exception
	{
		return Files.readString(home.resolve("InterchangeSystem.log"));
	}

	/**
	 * Business objects cross the CORBA call as Java-serialized bytes, and the result bytes are
	 * read back the same way.
	 */
	private static BusinessObject run(IAccessEngine access, String collab, String port, String verb, BusinessObject bo) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(bo);
		}
		byte[] result = access.IexecuteCollaboration(collab, port, verb, bytes.toByteArray());
		return (BusinessObject) new ObjectInputStream(new ByteArrayInputStream(result)).readObject();
	}

	@Test
	void serverRunsScenariosForAccessClientsRefusesASecondServerAndShutsDown() throws Exception
	{
		sampleHome(home);
		Process server = java(home, MAIN);
		Properties props = new Properties();
		// The client ORB uses the same ORB class and agent address as the server, so binding by
		// name can find the engine.
		props.put("org.omg.CORBA.ORBClass", "com.inprise.vbroker.CORBA.ORB");
		props.put("vbroker.agent.addr", home.resolve("agent").toString());
		ORB orb = ORB.init(new String[0], props);
		try
		{
			// ready once the engine answers by its name
			for (int i = 0; ; i++)
			{
				try
				{
					IEngineHelper.bind(orb, "ValreDor");
					break;
				}
				catch (org.omg.CORBA.SystemException e)
				{
					assertTrue(server.isAlive() && i < 180, "server did not start");
					Thread.sleep(500);
				}
			}
			// The access engine is reached through the IOR file the server writes into its home,
			// not through the agent.
			IAccessEngine access = IAccessEngineHelper.narrow(orb.string_to_object(Files.readString(home.resolve("ValreDorInterchangeServer.ior"))));
			// The business object built below needs the sample specs loaded into this JVM's
			// CxContext.
			CxContext.setSpecDir(new BusObjSpecDirectory(new java.io.File("../001_PrineVel/home/BusObjSpecs")));
			BusinessObject item = new BusinessObject("Sample_RAforValreDor_Item");
			item.setAttrValue("ItemId", "I-1002");
			assertEquals("24.50", run(access, COLLAB, "FromObject", "Retrieve", item).getAttrValue("Price"));

			// Each row holds a collaboration, a port, a verb and a text the error message must
			// contain. The rows cover an unknown collaboration, an unknown port, an unknown verb,
			// and Delete, which this collaboration also refuses.
			String[][] wrong = { { "NoCollab", "FromObject", "Retrieve", "NoCollab" }, { COLLAB, "NoPort", "Retrieve", "NoPort" },
				{ COLLAB, "FromObject", "Fly", "Fly" }, { COLLAB, "FromObject", "Delete", "Delete" } };
			for (String[] w : wrong)
			{
				ICxAccessError e = assertThrows(ICxAccessError.class, () -> run(access, w[0], w[1], w[2], item));
				assertTrue(e.message.contains(w[3]), e.message);
			}

			// A second server on the same home exits with 0, and the log then holds message 104.
			assertEquals(0, exit(java(home, MAIN)));
			assertTrue(log().contains("[MsgID: 104]"), log());

			// ServerShutdown is given the engine name; afterwards the first server also exits with
			// 0.
			assertEquals(0, exit(java(home, "stubs.apps.ServerShutdown", "ValreDor")));
			assertEquals(0, exit(server));
		}
		finally
		{
			// Kills the child if an assertion failed before shutdown; for a process that has
			// already exited this has no further effect.
			server.destroyForcibly();
			orb.destroy();
		}
	}

	@Test
	void commandLineAndBootErrorsEndTheServerAsDocumented() throws Exception
	{
		// a port bound to a connector that is not deployed: the boot fails
		sampleHome(home, "ToObject = Item", "ToObject = NoConnector");
		// The -v output is read in full from the merged stream before exit waits on the process.
		Process version = java(home, MAIN, "-v");
		assertTrue(new String(version.getInputStream().readAllBytes()).contains("4.0.0.0"));
		assertEquals(0, exit(version));
		// An unknown option and the -p option each end the process with 1, and the log then holds
		// message 9.
		assertEquals(1, exit(java(home, MAIN, "-x")));
		assertEquals(1, exit(java(home, MAIN, "-psecret")));
		assertTrue(log().contains("[MsgID: 9]"), log());
		// The boot that fails on the NoConnector port still exits with 0 and logs message 21
		// naming that connector.
		assertEquals(0, exit(java(home, MAIN)));
		assertTrue(log().matches("(?s).*\\[MsgID: 21\\].*NoConnector.*"), log());
	}
}
