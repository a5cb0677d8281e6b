/*
 * Runs MercatorSearch as its users do, against a copy of the sample home whose DATA_SOURCE_NAME
 * points at a fresh schema. Results are written to MercatorResults.txt in that home and failures
 * to MercatorErr.txt. execute returns 0 on success and -1 on failure. The last test calls
 * DBConnectionFactory directly with broken DBMS and DRIVER settings.
 */
package ZalbeNia;

import static org.junit.jupiter.api.Assertions.*;

import PrineVel.CxConfigException;
import PrineVel.Exceptions.InternalException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The map search as its users run it, on a copy of the sample home whose repository is a test schema.
 */
class MercatorSearchTest
{
	@TempDir
	Path home;
	ReposTestSchema schema;

	@BeforeEach
	void setUp() throws Exception
	{
		schema = new ReposTestSchema();
		// Only plain files are copied, so subdirectories of home are left out.
		for (File f : new File("home").listFiles())
			if (f.isFile())
				Files.copy(f.toPath(), home.resolve(f.getName()));
		setCfg("DATA_SOURCE_NAME", schema.url);
	}

	@AfterEach
	void tearDown() throws Exception
	{
		schema.drop();
	}

	private void setCfg(String key, String value) throws Exception
	{
		Path cfg = home.resolve("InterchangeSystem.cfg");
		// The multiline pattern replaces every whole line that starts with the key and an equals
		// sign. For example, setCfg("DRIVER", "") turns that line into "DRIVER = " whatever its
		// earlier value was.
		Files.writeString(cfg, Files.readString(cfg).replaceAll("(?m)^" + key + "\\s*=.*$", key + " = " + value));
	}

	@Test
	void listsTheMapsOfTheRepository() throws Exception
	{
		schema.runFile("home/ReposSampleData.sql");
		assertEquals(0, new MercatorSearch(home.toString(), true).execute());
		List<String> lines = Files.readAllLines(home.resolve("MercatorResults.txt"));
		assertEquals(List.of("Found Mercator Maps:", "",
			"Map Name                                Source BO           Destination BO     ",
			"--------------------------------------- ------------------- -------------------"), lines.subList(0, 4));
		// The data rows are sorted because the query's row order is not fixed. Values are cut to
		// the column widths of the header: the map name stops at 39 characters and the source BO
		// at 19.
		assertEquals(List.of("Order_Shop_to_Generic                   Shop_Order          Order",
			"Sample_RAforValreDor_Item_to_Generic_It Sample_RAforValreDo Generic_Item"),
			lines.subList(4, lines.size()).stream().sorted().collect(Collectors.toList()));
	}

	@Test
	void emptyRepositoryAndMissingTable() throws Exception
	{
		assertEquals(0, new MercatorSearch(home.toString(), true).execute());
		// With no rows the file holds only this line, with no header.
		assertEquals("  no Mercator Maps found", Files.readString(home.resolve("MercatorResults.txt")));

		schema.run("DROP TABLE CxReposMercMapInfo");
		// Dropping the table makes the query fail; the SQL error goes to MercatorErr.txt and
		// execute returns -1.
		assertEquals(-1, new MercatorSearch(home.toString(), false).execute());
		String err = Files.readString(home.resolve("MercatorErr.txt"));
		assertTrue(err.startsWith("Mercator Search Failed:" + System.lineSeparator()
			+ "PrineVel.Exceptions.RepositoryException: SQL problem: "), err);
		// The table name is matched in lower case, as it appears in the database's error message.
		assertTrue(err.contains("cxreposmercmapinfo"), err);
	}

	@Test
	void configurationErrors() throws Exception
	{
		String cfg = home.resolve("InterchangeSystem.cfg").toString();
		// An unsupported DBMS value fails with InternalException. Once DRIVER is also emptied the
		// error becomes CxConfigException, even though DBMS is still SQLServer.
		setCfg("DBMS", "SQLServer");
		assertThrows(InternalException.class, () -> new DBConnectionFactory(cfg, "REPOSITORY"));
		setCfg("DRIVER", "");
		assertThrows(CxConfigException.class, () -> new DBConnectionFactory(cfg, "REPOSITORY"));
	}
}
