/*
 * Tests creating business objects and containers from .spec definitions through JavaConnectorUtil,
 * looking the definitions up in the directory given to CxContext.setSpecDir. Before each test two
 * definitions are written to a temporary folder. Parent has four attributes, two of them of type
 * Child with cardinality 1 and n. Child has a default value. The directory is reset to null after
 * each test, and the last test relies on that reset when it finds definitions through the global
 * configuration instead.
 */
package PrineVel;

import static org.junit.jupiter.api.Assertions.*;

import AppSide_Connector.JavaConnectorUtil;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BusinessObjectTest
{
	@TempDir
	Path dir;

	@BeforeEach
	void specs() throws Exception
	{
		// Attribute lines read name|type|cardinality|appText|default, as the assertions on Id's
		// app text and Child's default show. Cardinality n makes an attribute multiple.
		Files.writeString(dir.resolve("Parent.spec"), "# test type\nappText=Order;notag\nverbs=Create,Retrieve\n"
			+ "attr=Id|String|1|id;type=attribute|\nattr=One|Child|1||\nattr=Many|Child|n||\nattr=ObjectEventId|String|1||\n");
		// A bare attribute name with no further fields is accepted.
		Files.writeString(dir.resolve("Child.spec"), "attr=Name|String|1||anon\nattr=ObjectEventId\n");
		CxContext.setSpecDir(new BusObjSpecDirectory(dir.toFile()));
	}

	@AfterEach
	void reset()
	{
		CxContext.setSpecDir(null);
	}

	@Test
	void makesEmptyObjectsFromTheirDefinitions() throws Exception
	{
		BusinessObjectInterface bo = JavaConnectorUtil.createBusinessObject("Parent");
		assertEquals("Parent", bo.getName());
		assertEquals("Order;notag", bo.getAppText());
		assertEquals(4, bo.getAttrCount());
		assertEquals("id;type=attribute", bo.getAttrDesc("Id").getAppText());
		// A new attribute holding no value counts as ignored. Setting it to the empty string makes
		// it blank instead.
		assertTrue(bo.isIgnore(0));
		bo.setAttrValue(0, "");
		assertTrue(bo.isBlank(0));
		CxObjectAttr many = bo.getAttrDesc(2);
		assertTrue(many.isObjectType() && many.isMultipleCard());
		assertFalse(bo.getAttrDesc(1).isMultipleCard());
		// The default is reported by getDefaultAttrValue, but a new object does not hold it as its
		// value.
		assertEquals("anon", JavaConnectorUtil.createBusinessObject("Child").getDefaultAttrValue("Name"));
		assertNull(JavaConnectorUtil.createBusinessObject("Child").getAttrValue("Name"));
		bo.setVerb("Create");
		assertEquals("Create", bo.getVerb());
	}

	@Test
	void childrenGoIntoSingleAndMultipleCardinalityAttributes() throws Exception
	{
		BusinessObjectInterface bo = JavaConnectorUtil.createBusinessObject("Parent");
		BusinessObjectInterface child = JavaConnectorUtil.createBusinessObject("Child");
		bo.setAttrValue("One", child);
		assertSame(child, bo.getAttrValue(1));
		// A single child assigned to the cardinality-n attribute goes into a container, and a
		// second assignment adds to it, giving a count of 2.
		bo.setAttrValue(2, child);
		bo.setAttrValue("Many", JavaConnectorUtil.createBusinessObject("Child"));
		assertEquals(2, ((CxObjectContainerInterface) bo.getAttrValue("Many")).getObjectCount());
		// Refused: an object in a String attribute, a Parent in a Child attribute, and text in an
		// object attribute.
		assertThrows(CxObjectInvalidAttrException.class, () -> bo.setAttrValue("Id", child));
		assertThrows(CxObjectInvalidAttrException.class, () -> bo.setAttrValue("One", bo));
		assertThrows(CxObjectInvalidAttrException.class, () -> bo.setAttrValue("One", "text"));
	}

	@Test
	void unknownNamesAndVerbsAreRefused() throws Exception
	{
		assertThrows(BusObjSpecNameNotFoundException.class, () -> JavaConnectorUtil.createBusinessObject("Nope"));
		assertThrows(BusObjSpecNameNotFoundException.class, () -> JavaConnectorUtil.createContainer("Nope"));
		BusinessObjectInterface bo = JavaConnectorUtil.createBusinessObject("Parent");
		assertThrows(BusObjInvalidVerbException.class, () -> bo.setVerb("Delete"));
		assertThrows(CxObjectNoSuchAttributeException.class, () -> bo.getAttrValue("Nope"));
		// Index 4 is one past the last of the four attributes.
		assertThrows(CxObjectNoSuchAttributeException.class, () -> bo.getAttrDesc(4));
	}

	@Test
	void theConfigurationNamesTheDefinitionsFolderRelativeToItself() throws Exception
	{
		// The sample definition and configuration are copied into home/ under the temporary
		// folder. With no spec directory set, the definition must be found through the
		// configuration, relative to where that file lies.
		Path home = Files.createDirectories(dir.resolve("home/BusObjSpecs"));
		Files.copy(Path.of("home/BusObjSpecs/Sample_RAforValreDor_Item.spec"), home.resolve("Sample_RAforValreDor_Item.spec"));
		Path cfg = Files.copy(Path.of("home/InterchangeSystem.cfg"), dir.resolve("home/InterchangeSystem.cfg"));
		CxContext.setGlobalMessaging("home/InterchangeSystem.txt", "");
		CxContext.setGlobalConfig(cfg.toString(), "4.0.0");
		CxContext.setSpecDir(null);
		assertEquals("Price", JavaConnectorUtil.createBusinessObject("Sample_RAforValreDor_Item").getAttrName(2));
		// Clears the global config so that other tests do not pick up this copy.
		CxContext.config = null;
	}
}
