/*
 * Owner object that ObjectPool keeps a reference to; getObject and getAvail return null and
 * destroyCache has no body.
 */
package PrineVel.CachingServices;

import java.util.Hashtable;

public class ObjectCache
{

	Hashtable objectHash;


	public ObjectCache()
	{
	}

	public Object getObject(String ownerName)
	{
		return null;
	}

	public void destroyCache()
	{
	}

	public Object getAvail()
	{
		return null;
	}


}
