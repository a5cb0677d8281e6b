/*
 * Shuts the engine down on a background thread that starts as soon as an instance is constructed.
 * It tries to unload each collaboration, then each connector. It then closes persistent
 * connections, sets status 3 and exits with code 0.
 */
package Server;

import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.UnloadCollaborationException;

import java.util.Enumeration;

/**
 * Shuts the server down on its own thread: unloads all collaborations and connectors,
 * closes persistent connections and exits the process.
 *
 */
public class IServerShutdown implements Runnable {
	/**
	 * Constructing the object is enough to begin shutdown.
	 */
	public IServerShutdown() {
		Thread t = new Thread(this);
		t.start();
	}

	public void run() {
		try {
			EngineInterface engine = EngineGlobals.getEngine();

			Enumeration collabNames = engine.getCollaborations();
			while (collabNames.hasMoreElements()) {
				try {
					// A lookup or unload failure for one collaboration is ignored, so the rest are
					// still unloaded.
					engine.unloadCollaboration(engine.getCollaboration((String) collabNames.nextElement()), false, true);
				}
				catch (CxEngineObjectNotFound x) {}
				catch (UnloadCollaborationException x) {}
			}

			Enumeration connectorNames = engine.getAllConnectors();
			while (connectorNames.hasMoreElements()) {
				try {
					engine.unloadConnector(engine.getConnector((String) connectorNames.nextElement()));
				}
				catch (CxEngineObjectNotFound x) {}
			}

			engine.closePersistentConnections();
			engine.setStatus(3);
			System.exit(0);
		}
			
		catch (java.lang.OutOfMemoryError e){
			try{
				CxContext.log.logMsg(e);
			}
			catch(java.lang.OutOfMemoryError e1){}
			// After an out-of-memory error, logging is tried once and the process exits with -1.
			while (true) {
				System.exit(-1);
			}
		}
		catch (Throwable e) {
			// Any other failure is only logged, and the process is left running.
			CxContext.log.logMsg(e);
		}

	}
}
