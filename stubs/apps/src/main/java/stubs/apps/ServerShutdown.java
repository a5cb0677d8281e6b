// Stands in for the system manager's shutdown call: reads the server's configuration (in the user's home,
// as the server does), binds the engine of the named server and calls its shutdown operation.
// java -Duser.home=<home> stubs.apps.ServerShutdown <server name>
package stubs.apps;

import IdlStubs.IEngineHelper;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;

public class ServerShutdown
{
	public static void main(String[] args) throws Exception
	{
		String home = System.getProperty("user.home");
		CxContext.setGlobalMessaging(home + "/InterchangeSystem.txt", "");
		CxContext.setGlobalConfig(home + "/InterchangeSystem.cfg", CxContext.getInfrastructureVersion());
		CxCorbaConfig.setOrb(null, args);
		IEngineHelper.bind(CxCorbaConfig.getOrb(), args[0]).IshutDown();
		System.out.println("Shutdown sent to " + args[0]);
	}
}
