/*
 * Takes a connection-pool allocation record through insert, reload, update and delete against a
 * fresh repository test schema. The load helper rebuilds the record from two parts: the resource
 * allocation for pool _CP_Main and the ConnectionPoolInfo property with id 33, which is the id the
 * insert used. The schema is dropped in the finally block whether or not the assertions pass.
 */
package Server.RepositoryServices;

import static org.junit.jupiter.api.Assertions.*;

import PrineVel.PersistentServices.PersistentSession;
import ZalbeNia.ReposTestSchema;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

/**
 * The repository record of a database connection pool, through the repository test database.
 */
class ReposDBConnectionPoolAllocationTest
{
	private static ReposDBConnectionPoolAllocation load(PersistentSession ps) throws Exception
	{
		return new ReposDBConnectionPoolAllocation(
			new ReposResourcePoolAllocation(ps, "ConnectionCache", "Server", "Main", "_CP_Main"),
			new ReposProperty(ps, "Main", "ConnectionPoolInfo", 33));
	}

	@Test
	void insertLoadUpdateDelete() throws Exception
	{
		ReposTestSchema schema = new ReposTestSchema();
		try (Connection conn = schema.connect())
		{
			PersistentSession ps = new PersistentSession(conn);
			// The last five arguments are the JDBC URL, user, password and the minimum and maximum
			// allocations, and the getters below read each of them back.
			new ReposDBConnectionPoolAllocation(33, "Main", "Main", "jdbc:a", "cw", "pw", 1, 5).insert(ps);

			ReposDBConnectionPoolAllocation pool = load(ps);
			assertEquals("jdbc:a", pool.getJdbcURL());
			assertEquals("cw", pool.getUsername());
			assertEquals("pw", pool.getPassword());
			assertEquals(1, pool.getMinAllocValue());
			assertEquals(5, pool.getMaxAllocValue());

			// Same limits: the allocation row is not written again, so a change made behind its back stays.
			schema.run("UPDATE CxReposResourceAlloc SET minAlloc = 3");
			pool.update(ps, "jdbc:b", "cw", "pw2", 1, 5);
			pool = load(ps);
			assertEquals("jdbc:b", pool.getJdbcURL());
			assertEquals("pw2", pool.getPassword());
			assertEquals(3, pool.getMinAllocValue());
			// upateMaxAllocation writes the maximum on its own; reloading shows 9.
			pool.upateMaxAllocation(ps, 9);
			assertEquals(9, load(ps).getMaxAllocValue());

			pool.delete(ps);
			// Deleting the record empties all three tables it spans, so the summed row count is
			// zero.
			assertEquals(0, ps.executeQuery("SELECT * FROM CxReposResourceAlloc", new Object[0]).size()
				+ ps.executeQuery("SELECT * FROM CxReposProperty", new Object[0]).size()
				+ ps.executeQuery("SELECT * FROM CxReposPropAttr", new Object[0]).size());
		}
		finally
		{
			schema.drop();
		}
	}
}
