// Stands in for the JMX (gmbal) implementation the served ORB asks for on start: management is not used.
package stubs.gmbal;

import javax.management.ObjectName;

import org.glassfish.gmbal.ManagedObjectManager;
import org.glassfish.gmbal.ManagedObjectManagerFactory;
import org.glassfish.gmbal.ManagedObjectManagerService;

public class NoOpManagedObjectManagerService implements ManagedObjectManagerService
{
	public ManagedObjectManager create(String domain)
	{
		return ManagedObjectManagerFactory.createNOOP();
	}

	public ManagedObjectManager create(ObjectName objectName)
	{
		return ManagedObjectManagerFactory.createNOOP();
	}
}
