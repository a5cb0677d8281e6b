/*
 * Walks a Vector from its last element to its first, so over an ObjectPool list it yields objects
 * from least to most recently used.
 */
package PrineVel.CachingServices;

import java.util.Enumeration;
import java.util.Vector;

public class MruListEnumerator
	implements Enumeration
{

	Vector mruList;
	int currIndex;

	public MruListEnumerator(Vector list)
	{
		mruList = list;
		// Starts at the last index, so an empty list gives -1 and hasMoreElements is false at
		// once; the live Vector is read, not a snapshot.
		currIndex = list.size() - 1;
	}

	public boolean hasMoreElements()
	{
		if(currIndex >= 0)
			return true;
		else
			return false;
	}

	public Object nextElement()
	{
		return mruList.elementAt(currIndex--);
	}
}
