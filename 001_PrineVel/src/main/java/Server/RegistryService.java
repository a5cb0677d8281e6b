package Server;

import PrineVel.CxContext;
import PrineVel.CxHashMap;
import PrineVel.Exceptions.CxEngineDelObjNotFound;
import PrineVel.Exceptions.CxEngineDuplicateObject;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * The Class RegistryService. This class is the registry
 *
 */
public class RegistryService {
	/**
	 * Static, so every RegistryService instance shares one table. Per Collections.synchronizedMap,
	 * a caller iterating values() must hold the map's lock.
	 */
	private static Map registryTable = Collections.synchronizedMap(new CxHashMap());
	/**
	 * Find.
	 *
	 * @param objName String
	 * 
	 * @return Object Java.lang
	 */
	public Object find(String objName)
	{
		// Returns null both for an unknown name and for a name registered with a null reference.
		RegistryEntry regEntry = (RegistryEntry)registryTable.get(objName);
		if(regEntry != null) {
			return regEntry.objRef;
		}
		return null;
	}

	/**
	 * Insert.
	 *
	 * @param objName String
	 * @param objRef Object
	 * @param objType String
	 * 
	 * @throws CxEngineDuplicateObject Cx engine duplicate object
	 */
	public void insert(String objName, Object objRef, String objType) throws CxEngineDuplicateObject
	{	
		RegistryEntry regEntry = (RegistryEntry)registryTable.get(objName);
		// Names are unique; inserting an existing name throws and keeps the first entry.
		if(regEntry != null)
			throw new CxEngineDuplicateObject(CxContext.msgs.generateMsg(50, 7, objName));
		// NOTE: if we will need to register more than one RegistryEntry per objName
		//       then we need to create our own hashtable class here.
		regEntry = new RegistryEntry(objName, objRef, objType);
		if(registryTable.putIfAbsent(objName, regEntry) != null)
			throw new CxEngineDuplicateObject(CxContext.msgs.generateMsg(50, 7, objName));
	}

	/**
	 * Delete.
	 *
	 * @param objName String
	 * 
	 * @throws CxEngineDelObjNotFound Cx engine del obj not found
	 */
	public void delete(String objName) throws CxEngineDelObjNotFound
	{
		
		// Removal and lookup happen in one call; a missing name throws and changes nothing.
		RegistryEntry regEntry = (RegistryEntry)registryTable.remove(objName);

		if(regEntry == null)
			throw new CxEngineDelObjNotFound(CxContext.msgs.generateMsg(50, 7, objName));
		regEntry = null;
	}

	/**
	 * Values.
	 *
	 * @return Collection
	 */
	public Collection values()
	{
		return registryTable.values();
	}

	/**
	 * Locks this instance, not the map; the map's own lock already guards size().
	 */
	public synchronized int getSize() {
		return registryTable.size();
	}

	/**
	 * Gets the registry table.
	 *
	 * @return Map
	 */
	public Map getRegistryTable() {
		// Returns the shared map itself, so changes made through it alter the registry.
		return registryTable;
	}

	/**
	 * Sets the registry table.
	 *
	 * @param regTable Map
	 */
	public void setRegistryTable(Map regTable) {
		// Replaces the table for every instance; the given map is wrapped, not copied, so direct
		// changes to it bypass the lock.
		registryTable = Collections.synchronizedMap(regTable);
	}

}
