package PrineVel;

import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.UnloadCollaborationException;

import Server.InterchangeObject;

import java.util.Enumeration;

/**
 * What the server's engine offers to the rest of the server: the collaborations and connectors it holds,
 * found by name, and their unloading at shutdown.
 */
public interface EngineInterface
{
	/** Names of the collaborations the engine holds. */
	public Enumeration getCollaborations();
	public InterchangeObject getCollaboration(String name) throws CxEngineObjectNotFound;
	public void unloadCollaboration(InterchangeObject collaboration, boolean force, boolean shuttingDown) throws UnloadCollaborationException;
	/** Names of the connectors the engine holds. */
	public Enumeration getAllConnectors();
	public InterchangeObject getConnector(String name) throws CxEngineObjectNotFound;
	public void unloadConnector(InterchangeObject connector);
	public void closePersistentConnections();
	public void setStatus(int status);
}
