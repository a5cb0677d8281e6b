/*
 * Holds one row of CxReposResourceAlloc: the minimum and maximum an owner may take from a named
 * resource, keyed by resourceName, ownerName, ownerId and allocId. Objects come from a copy, from
 * given values, or from a stored row. The setters change only memory until update upserts the row,
 * and delete removes it.
 */
package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import java.sql.SQLException;
import java.util.List;

/**
 * The repository record of a resource pool allocation: the minimum and maximum that an
 * owner may take from a named resource, kept in table CxReposResourceAlloc.
 */
public class ReposResourcePoolAllocation
{
	/**
	 * Four placeholders, bound in key() order; the allocId column takes m_id.
	 */
	private static final String KEY = " WHERE resourceName = ? AND ownerName = ? AND ownerId = ? AND allocId = ?";

	private String m_resourceName;
	private String m_ownerName;
	private String m_ownerId;
	private String m_id;
	private int m_minAlloc;
	private int m_maxAlloc;

	/**
	 * Copies all six fields, so changing the copy's limits leaves the source untouched.
	 */
	public ReposResourcePoolAllocation( ReposResourcePoolAllocation alloc )
	{
		m_resourceName = alloc.m_resourceName;
		m_ownerName = alloc.m_ownerName;
		m_ownerId = alloc.m_ownerId;
		m_id = alloc.m_id;
		m_minAlloc = alloc.m_minAlloc;
		m_maxAlloc = alloc.m_maxAlloc;
	}

	/**
	 * Stores the limits as given, with no check that minAlloc is at most maxAlloc.
	 */
	public ReposResourcePoolAllocation( String resourceName, String ownerName, String ownerId, String id,
		int minAlloc, int maxAlloc )
	throws RepositoryException
	{
		m_resourceName = resourceName;
		m_ownerName = ownerName;
		m_ownerId = ownerId;
		m_id = id;
		m_minAlloc = minAlloc;
		m_maxAlloc = maxAlloc;
	}

	/**
	 * Loads the stored allocation.
	 */
	public ReposResourcePoolAllocation( PersistentSession pSession, String resourceName, String ownerName,
		String ownerId, String id )
	throws RepositoryException
	{
		// Both limits start at 0 and are replaced by the stored values below.
		this( resourceName, ownerName, ownerId, id, 0, 0 );
		List rows;
		try
		{
			// Only the query is inside the try, so the not-found exception below is thrown
			// unwrapped.
			rows = pSession.executeQuery( "SELECT minAlloc, maxAlloc FROM CxReposResourceAlloc" + KEY, key() );
		}
		catch( SQLException e )
		{
			throw new RepositoryException( CxContext.msgs.generateMsg( "SQL problem: " + e.getMessage(), 7 ) );
		}
		if( rows.isEmpty() )
			throw new ReposEntityNotFoundException( CxContext.msgs.generateMsg( "Resource pool allocation "
				+ id + " not found", 7 ) );
		// Only the first matching row is used; its columns are read through Number and converted
		// to int.
		Object[] row = (Object[])rows.get( 0 );
		m_minAlloc = ((Number)row[0]).intValue();
		m_maxAlloc = ((Number)row[1]).intValue();
	}

	public int getMinAllocValue( )
	{
		return m_minAlloc;
	}

	public int getMaxAllocValue( )
	{
		return m_maxAlloc;
	}

	/**
	 * Changes memory only; the stored row changes when update is called.
	 */
	public void setMinAllocValue( int minAlloc )
	{
		m_minAlloc = minAlloc;
	}

	public void setMaxAllocValue( int maxAlloc )
	{
		m_maxAlloc = maxAlloc;
	}

	/**
	 * Writes the allocation: the stored row is updated, or inserted when there is none.
	 */
	public void update( PersistentSession pSession )
	throws RepositoryException
	{
		try
		{
			// Zero affected rows means nothing is stored yet. For a new allocation with limits 2
			// and 5, the UPDATE matches 0 rows and the INSERT writes them; a second update then
			// matches 1 row.
			if( pSession.executeUpdate( "UPDATE CxReposResourceAlloc SET minAlloc = ?, maxAlloc = ?" + KEY,
				new Object[] { m_minAlloc, m_maxAlloc, m_resourceName, m_ownerName, m_ownerId, m_id } ) == 0 )
				pSession.executeUpdate( "INSERT INTO CxReposResourceAlloc (resourceName, ownerName, ownerId, allocId, "
					+ "minAlloc, maxAlloc) VALUES (?, ?, ?, ?, ?, ?)",
					new Object[] { m_resourceName, m_ownerName, m_ownerId, m_id, m_minAlloc, m_maxAlloc } );
		}
		catch( SQLException e )
		{
			throw new RepositoryException( CxContext.msgs.generateMsg( "SQL problem: " + e.getMessage(), 7 ) );
		}
	}

	public void delete( PersistentSession pSession )
	throws RepositoryException
	{
		try
		{
			// No error is raised when no row matches the key.
			pSession.executeUpdate( "DELETE FROM CxReposResourceAlloc" + KEY, key() );
		}
		catch( SQLException e )
		{
			throw new RepositoryException( CxContext.msgs.generateMsg( "SQL problem: " + e.getMessage(), 7 ) );
		}
	}

	private Object[] key( )
	{
		return new Object[] { m_resourceName, m_ownerName, m_ownerId, m_id };
	}
}
