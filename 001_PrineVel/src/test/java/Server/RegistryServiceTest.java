/*
 * Exercises RegistryService insert, find and delete under names unique to this test. A duplicate
 * insert must be refused with the name in its message and must leave the first object registered.
 * Enumerating the registry's values through RegistryEnumeration must show the InterchangeObject
 * connector but never the plain collaboration object.
 */
package Server;

import static org.junit.jupiter.api.Assertions.*;

import PrineVel.CxContext;
import PrineVel.Exceptions.CxEngineDelObjNotFound;
import PrineVel.Exceptions.CxEngineDuplicateObject;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class RegistryServiceTest
{
	@Test
	void registersFindsAndDeletesNamedObjects() throws Exception
	{
		// The messages are installed only when none are loaded yet, so a table set by another test
		// is kept.
		if (CxContext.msgs == null)
			CxContext.setGlobalMessaging("home/InterchangeSystem.txt", "");
		RegistryService registry = new RegistryService();
		Object collab = new Object();
		registry.insert("RegistryServiceTest.collab", collab, "Collaboration");
		InterchangeObject conn = new InterchangeObject("RegistryServiceTest.conn", null);
		registry.insert("RegistryServiceTest.conn", conn, "Connector");
		// A second RegistryService instance finds the object too, so registrations are shared
		// between instances.
		assertSame(collab, new RegistryService().find("RegistryServiceTest.collab"));

		CxEngineDuplicateObject dup = assertThrows(CxEngineDuplicateObject.class,
			() -> registry.insert("RegistryServiceTest.collab", new Object(), "Collaboration"));
		assertTrue(dup.getMessage().contains("RegistryServiceTest.collab"), dup.getMessage());
		assertSame(collab, registry.find("RegistryServiceTest.collab"));

		boolean connSeen = false;
		for (RegistryEnumeration e = new RegistryEnumeration(Collections.enumeration(registry.values())); e.hasMoreElements(); )
		{
			Object o = e.nextElement();
			assertNotSame(collab, o);
			connSeen |= o == conn;
		}
		assertTrue(connSeen);

		registry.delete("RegistryServiceTest.collab");
		registry.delete("RegistryServiceTest.conn");
		assertNull(registry.find("RegistryServiceTest.collab"));
		// Deleting a name that is already gone throws CxEngineDelObjNotFound rather than being
		// ignored.
		assertThrows(CxEngineDelObjNotFound.class, () -> registry.delete("RegistryServiceTest.collab"));
	}
}
