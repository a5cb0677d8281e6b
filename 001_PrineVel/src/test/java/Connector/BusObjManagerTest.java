package Connector;

import static org.junit.jupiter.api.Assertions.*;

import PrineVel.BusObjSpecDirectory;
import PrineVel.BusinessObject;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.ConsumeUncompletedException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.ReturnStatusDescriptor;

import java.io.File;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class BusObjManagerTest
{
	/** An application that answers Retrieve with a price and fails every other verb. */
	public static class PriceApp implements ConnectorApplication
	{
		public void open(File dataFile)
		{
		}

		public void doVerb(BusinessObject bo) throws InterchangeExceptions
		{
			if (!"Retrieve".equals(bo.getVerb()))
			{
				// This message becomes the status's error string, checked below as "cannot
				// Create".
				throw new ConsumeUncompletedException(new CxExceptionObject("", 0, 0, "cannot " + bo.getVerb()));
			}
			bo.setAttrValue("Price", "1.50");
		}
	}

	private static DeliveryItem item(String verb) throws Exception
	{
		// The relative spec path resolves against the working directory of the test run.
		CxContext.setSpecDir(new BusObjSpecDirectory(new File("home/BusObjSpecs")));
		BusinessObject bo = new BusinessObject("Sample_RAforValreDor_Item");
		bo.setVerb(verb);
		DeliveryItem item = new DeliveryItem();
		item.setContent(bo);
		return item;
	}

	/**
	 * Drives BusObjManager through the Controller interface with PriceApp as its application. It
	 * checks four cases: the new connector reports Active, a Retrieve succeeds and sets Price, a
	 * failing verb yields FAIL with the application's message, and a paused connector or an
	 * unknown application class throws.
	 */
	@Test
	void serviceCallsReachTheApplicationBehindTheConnector() throws Exception
	{
		Properties settings = new Properties();
		settings.setProperty(BusObjManager.APPLICATION, PriceApp.class.getName());
		Controller connector = new BusObjManager("ItemConnector", settings);
		assertEquals("Active", connector.getStatus().getStatusString());
		DeliveryItem item = item("Retrieve");
		ReturnStatusDescriptor status = new ReturnStatusDescriptor();
		connector.consumeSync(null, item, status);
		assertEquals(ReturnStatusDescriptor.SUCCEED, status.getStatus());
		assertEquals("1.50", ((BusinessObject) item.getContent()).getAttrValue("Price"));
		// Reuses the same status descriptor, which now holds the failed call's result.
		connector.consumeSync(null, item("Create"), status);
		assertEquals(ReturnStatusDescriptor.FAIL, status.getStatus());
		assertEquals("cannot Create", status.getErrorString());
		// Once paused, the connector's ConsumeSync call must throw instead of reaching the
		// application.
		connector.setAgentDomainState(ConnStatus.PAUSED);
		assertThrows(InterchangeExceptions.class, () -> ((BusObjManager) connector).ConsumeSync(item("Retrieve")));
		// The changed setting affects only the second constructor, whose application class cannot
		// be found.
		settings.setProperty(BusObjManager.APPLICATION, "NoSuchApplication");
		assertThrows(InterchangeExceptions.class, () -> new BusObjManager("Other", settings));
	}
}
