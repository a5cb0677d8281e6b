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
		if (CxContext.msgs == null)
			CxContext.setGlobalMessaging("home/InterchangeSystem.txt", "");
		RegistryService registry = new RegistryService();
		Object collab = new Object();
		registry.insert("RegistryServiceTest.collab", collab, "Collaboration");
		registry.insert("RegistryServiceTest.none", null, "Connector");
		assertSame(collab, new RegistryService().find("RegistryServiceTest.collab"));

		CxEngineDuplicateObject dup = assertThrows(CxEngineDuplicateObject.class,
			() -> registry.insert("RegistryServiceTest.collab", new Object(), "Collaboration"));
		assertTrue(dup.getMessage().contains("RegistryServiceTest.collab"), dup.getMessage());
		assertSame(collab, registry.find("RegistryServiceTest.collab"));

		int nulls = 0;
		for (RegistryEnumeration e = new RegistryEnumeration(Collections.enumeration(registry.values())); e.hasMoreElements(); )
		{
			Object o = e.nextElement();
			assertNotSame(collab, o);
			if (o == null)
				nulls++;
		}
		assertTrue(nulls >= 1);

		registry.delete("RegistryServiceTest.collab");
		registry.delete("RegistryServiceTest.none");
		assertNull(registry.find("RegistryServiceTest.collab"));
		assertThrows(CxEngineDelObjNotFound.class, () -> registry.delete("RegistryServiceTest.collab"));
	}
}
