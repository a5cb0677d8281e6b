/*
 * Runs the Sample_RAforValredor_ItemTemplate collaboration in-process, with its ToObject port
 * bound to a BusObjManager connector. The connector's application is ItemApp.ItemApplication,
 * reading a pipe-separated data file in the temporary directory. Scenarios are run by verb through
 * executeScenario, which returns the very object passed in and fills it from the connector.
 * Failures come back as CollaborationException, and the same instance still serves later calls.
 */
package TorteNix;

import static org.junit.jupiter.api.Assertions.*;

import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Connector.BusObjManager;
import PrineVel.BusObjSpecDirectory;
import PrineVel.CxContext;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Sample_RAforValredor_ItemTemplateTest
{
	@TempDir
	Path dir;

	/** The collaboration as the engine builds it: port ToObject bound to the item connector. */
	private Sample_RAforValredor_ItemTemplate deploy() throws Exception
	{
		// The specs must be in CxContext before any BusObj is built below.
		CxContext.setSpecDir(new BusObjSpecDirectory(new File("../001_PrineVel/home/BusObjSpecs")));
		File data = dir.resolve("Items.txt").toFile();
		// A comment line, then a header naming the columns, then item I-1 priced 9.95, which the
		// failure test reads back.
		Files.writeString(data.toPath(), "# items\nItemId|Name|Price\nI-1|Widget|9.95\n");
		Properties settings = new Properties();
		settings.setProperty(BusObjManager.APPLICATION, "ItemApp.ItemApplication");
		settings.setProperty(BusObjManager.DATA_FILE, data.getAbsolutePath());
		BusObjManager connector = new BusObjManager("ItemConnector", settings);
		Sample_RAforValredor_ItemTemplate collab = new Sample_RAforValredor_ItemTemplate();
		// Binding the ToObject port is what lets scenarios reach the item data; the last assertion
		// shows that an unbound instance fails.
		connector.bindPort("Sample_RAforValreDor_Item_to_Port", collab, "ToObject");
		return collab;
	}

	/**
	 * A null price sets Price to null, leaving it for Retrieve to fill.
	 */
	private static BusObj item(String id, String price) throws Exception
	{
		BusObj bo = new BusObj("Sample_RAforValreDor_Item");
		bo.setAttrValue("ItemId", id);
		bo.setAttrValue("Price", price);
		return bo;
	}

	@Test
	void createThenRetrieveReadsThePriceBackIntoTheObjectPassedIn() throws Exception
	{
		Sample_RAforValredor_ItemTemplate collab = deploy();
		BusObj created = item("I-2", "5.00");
		// Create returns the same object, not a copy.
		assertSame(created, collab.executeScenario("Create", created));
		BusObj wanted = item("I-2", null);
		assertSame(wanted, collab.executeScenario("Retrieve", wanted));
		assertEquals("5.00", wanted.getAttrValue("Price"));
		// Update writes through the connector, so the next Retrieve into the same object sees
		// 6.00.
		collab.executeScenario("Update", item("I-2", "6.00"));
		collab.executeScenario("Retrieve", wanted);
		assertEquals("6.00", wanted.getAttrValue("Price"));
	}

	@Test
	void failuresBecomeCollaborationExceptionsAndTheInstanceRunsOn() throws Exception
	{
		Sample_RAforValredor_ItemTemplate collab = deploy();
		CollaborationException e = assertThrows(CollaborationException.class,
			() -> collab.executeScenario("Retrieve", item("I-9", null)));
		// Retrieving an unknown id fails with type ServiceCallException, and the id appears in the
		// message.
		assertEquals("ServiceCallException", e.getType());
		assertTrue(e.getMessage().contains("I-9"), e.getMessage());
		BusObj known = item("I-1", null);
		collab.executeScenario("Retrieve", known);
		assertEquals("9.95", known.getAttrValue("Price"));
		// Delete is refused for this collaboration, even for a known item.
		assertThrows(CollaborationException.class, () -> collab.executeScenario("Delete", known));
		// A fresh instance whose port was never bound also fails with CollaborationException.
		assertThrows(CollaborationException.class, () -> new Sample_RAforValredor_ItemTemplate().executeScenario("Retrieve", known));
	}
}
