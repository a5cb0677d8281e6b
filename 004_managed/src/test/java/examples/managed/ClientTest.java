/*
 * Runs the managed example end to end in three separate JVMs, each writing to its own output file.
 * Before all tests, the sample home is copied to a temporary directory and given a free OA port;
 * then the InterchangeServer is started, and then the OpenEJB container. The container's
 * connection factory finds the server through the IOR file the server writes into the copied home.
 * Each test then runs the client for one item id and checks its exit code and output. Afterwards
 * both processes are killed and the copy is deleted.
 */
package examples.managed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The client as its users run it, each part in its own JVM on a copy of the sample home: the server, the
 * container with the bean and the resource adapter (README commands), then the client.
 */
class ClientTest
{
	static Path home;
	static Process server;
	static Process container;
	static int ejbdPort;

	@BeforeAll
	static void start() throws Exception
	{
		home = Files.createTempDirectory("home");
		Path sample = Paths.get("../001_PrineVel/home");
		try (Stream<Path> files = Files.walk(sample))
		{
			// Only regular files are copied, and parent directories are created first, so empty
			// directories in the sample are not reproduced.
			for (Path p : (Iterable<Path>) files::iterator)
				if (!Files.isDirectory(p))
				{
					Files.createDirectories(home.resolve(sample.relativize(p)).getParent());
					Files.copy(p, home.resolve(sample.relativize(p)));
				}
		}
		Path cfg = home.resolve("InterchangeSystem.cfg");
		// This takes a port that is free right now, so the server does not clash with one already
		// running on the usual port.
		Files.writeString(cfg, Files.readString(cfg).replaceAll("OAport = \\d+", "OAport = " + freePort()));
		String containerCp = "../005_ejb/target/classes" + File.pathSeparator
			+ Files.readString(Paths.get("../005_ejb/target/container.classpath")).trim();
		// user.home is set to the copied home, which holds the edited configuration and the IOR
		// file.
		server = java(home.resolve("server.out"), containerCp + File.pathSeparator + "../002_TorteNix/target/classes",
			"-Duser.home=" + home, "Server.InterchangeServerMain");
		Path ior = home.resolve("ValreDorInterchangeServer.ior");
		ejbdPort = freePort();
		// This defines the ValreDorCF resource as the stub connection factory and points its
		// IorFile at the server's IOR path. Only the plain ejbd port is opened, on a free port;
		// ejbds and admin are disabled.
		container = java(home.resolve("container.out"), containerCp, "-Dopenejb.home=" + home,
			"-Dopenejb.deployments.classpath.include=.*",
			"-DValreDorCF=new://Resource?type=javax.resource.cci.ConnectionFactory&class-name=com.valredor.j2eeconnector.cci.CwConnectionFactory",
			"-DValreDorCF.IorFile=" + ior, "-DspecDir=" + home.resolve("BusObjSpecs"),
			"-Dejbd.port=" + ejbdPort, "-Dejbds.disabled=true", "-Dadmin.disabled=true",
			"org.apache.openejb.cli.Bootstrap", "start");
		// The loop waits up to 600 × 100 ms = 60 s for both the IOR file and the container's
		// "Ready!" line. If neither appears, it simply ends, and the tests then fail on their own
		// asserts.
		for (int i = 0; i < 600 && !(Files.exists(ior) && Files.readString(home.resolve("container.out")).contains("Ready!")); i++)
			Thread.sleep(100);
	}

	@AfterAll
	static void stop() throws Exception
	{
		// The container is stopped before the server, and each process is waited for so that its
		// output files are released before the directory is deleted.
		for (Process p : new Process[] { container, server })
			if (p != null)
				p.destroyForcibly().waitFor();
		try (Stream<Path> files = Files.walk(home))
		{
			// Reverse order puts each file before its directory, so every directory is already
			// empty when it is deleted.
			files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}

	static int freePort() throws IOException
	{
		// Port 0 lets the system choose a port; the socket is closed on return, so the port is
		// only known to have been free at that moment.
		try (ServerSocket s = new ServerSocket(0))
		{
			return s.getLocalPort();
		}
	}

	static Process java(Path out, String cp, String... args) throws IOException
	{
		// The child process uses the same Java installation as the test JVM.
		List<String> cmd = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", cp));
		cmd.addAll(Arrays.asList(args));
		// Standard error is merged into the output file, and the file is overwritten each time a
		// process starts.
		return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out.toFile()).start();
	}

	/** Runs the client for the item; returns its exit code and its output. */
	static String client(String itemId) throws Exception
	{
		Path out = home.resolve("client.out");
		// The arguments are the ejbd provider URL on the container's port, the remote initial
		// context factory, the home name and the item id.
		Process p = java(out, "target/classes" + File.pathSeparator + Files.readString(Paths.get("target/client.classpath")).trim(),
			"examples.managed.Client", "ejbd://127.0.0.1:" + ejbdPort, "org.apache.openejb.client.RemoteInitialContextFactory",
			"InventoryRemoteHome", itemId);
		// The test fails if the client has not exited within 60 s.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return p.exitValue() + "\n" + Files.readString(out);
	}

	@Test
	void printsThePriceOfAnItemInTheDataFile() throws Exception
	{
		String out = client("I-1002");
		// I-1002 is expected to be in the copied data file with price 24.5, so the client exits
		// with 0.
		assertTrue(out.startsWith("0\n"), out);
		assertTrue(out.contains("Price of I-1002 = 24.5\nDone"), out);
	}

	@Test
	void anUnknownItemFailsTheCollaboration() throws Exception
	{
		String out = client("I-9999");
		// An id missing from the data file makes the collaboration fail, and the client must exit
		// with 1 and print the adapter's error wrapped in InventoryException.
		assertTrue(out.startsWith("1\n"), out);
		assertTrue(out.contains("examples.managed.ejb.InventoryException: The Resource Adapter for ValreDor reported an error executing the collaboration"), out);
	}
}
