/*
 * Keeps a pool's objects in one Vector ordered by recency, index 0 most recently used and the last
 * index least. putMRU inserts at the front and putLRU appends at the back, getMRU and getLRU peek
 * without removing and return null when empty, and removeMRU and removeObject take entries out.
 * init must run before any other method because it creates the list and records the owning cache
 * and pool name.
 */
package PrineVel.CachingServices;

import java.util.Enumeration;
import java.util.Vector;

public class ObjectPool
{
	protected String name;
	protected ObjectCache cacheRef;

	private Vector mruList;

	public ObjectPool()
	{
	}

	public void init(ObjectCache ownerCache, String poolName)
	{

		mruList = new Vector();

		cacheRef = ownerCache;
		name = poolName;
	}

	public final Scavengeable getLRU()
	{
		Scavengeable retObj = null;
		try
		{
			if(mruList.size() == 0)
				return null;
			// The last index holds the least recently used entry; the size check above already
			// covers the empty case.
			retObj = (Scavengeable) mruList.elementAt(mruList.size() - 1);
		}
		catch(ArrayIndexOutOfBoundsException ex)
		{
			return null;
		}
		return retObj;
	}

	public final void putLRU(Scavengeable newObj)
	{
		mruList.add(newObj);
	}

	public final void putMRU(Scavengeable newObj)
	{
		mruList.insertElementAt(newObj, 0);
	}

	public final Scavengeable getMRU()
	{
		Scavengeable retObj = null;
		try
		{
			if(mruList.size() == 0)
				return null;
			retObj = (Scavengeable) mruList.elementAt(0);
		}
		catch(ArrayIndexOutOfBoundsException ex)
		{
			return null;
		}
		return retObj;
	}

	protected void removeObject( Scavengeable obj )
	{
		mruList.removeElement( obj );
	}

	protected void removeMRU()
	{
		// On an empty list this throws ArrayIndexOutOfBoundsException, unlike getMRU, which
		// returns null.
		mruList.removeElementAt(0);
	}

	public final Enumeration getPoolEnumerator()
	{
		// The enumerator shares this list, so changes made while enumerating show up in it.
		return new MruListEnumerator(mruList);
	}

	protected final int getMRUListSize()
	{
		return mruList.size();
	}

	public final ObjectCache getOwnerCache()
	{
		return cacheRef;
	}
}
