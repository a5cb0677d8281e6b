/*
 * Tests ObjectPool's recency list: items are added at the MRU or LRU end, listed from least to
 * most recently used, and removed individually or from the MRU end.
 */
package PrineVel.CachingServices;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObjectPoolTest
{
	private static Scavengeable item()
	{
		// The proxy treats equals as identity and returns null from every other method, so each
		// item is distinct and carries no behaviour of its own.
		return (Scavengeable) Proxy.newProxyInstance(Scavengeable.class.getClassLoader(),
			new Class[] { Scavengeable.class }, (p, m, a) -> m.getName().equals("equals") ? p == a[0] : null);
	}

	@Test
	void keepsObjectsInMruOrder()
	{
		ObjectCache cache = new ObjectCache();
		ObjectPool pool = new ObjectPool();
		pool.init(cache, "p");
		assertNull(pool.getMRU());
		assertNull(pool.getLRU());

		Scavengeable a = item(), b = item(), z = item();
		pool.putMRU(a);
		pool.putMRU(b);
		pool.putLRU(z);
		assertSame(b, pool.getMRU());
		assertSame(z, pool.getLRU());
		// z was put at the LRU end, and b was the last put at the MRU end.
		assertEquals(List.of(z, a, b), Collections.list(pool.getPoolEnumerator()));
		assertSame(cache, pool.getOwnerCache());

		pool.removeObject(a);
		// After a is removed, removeMRU drops b, leaving only z.
		pool.removeMRU();
		assertEquals(1, pool.getMRUListSize());
		assertSame(z, pool.getMRU());
	}
}
