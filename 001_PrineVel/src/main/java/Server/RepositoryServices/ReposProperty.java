/*
 * Maps a property and its attributes to rows of CxReposProperty and CxReposPropAttr, keyed by id,
 * propertyId and ownerType. The loading constructor reads the description and then every attribute
 * row into an in-memory list, which findAttribute searches and addAttribute extends. update writes
 * that list back as an upsert, an UPDATE followed by an INSERT when no row matched, and delete
 * removes the attribute rows before the property row. Each SQLException becomes a
 * RepositoryException carrying the driver's message.
 */
package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A repository property: a described set of named, typed attributes that belongs to an
 * owner, kept in tables CxReposProperty and CxReposPropAttr.
 */
public class ReposProperty
{
	/**
	 * The three placeholders bind id, propertyId and ownerType in the order key() returns them;
	 * the attribute UPDATE appends attrName as a fourth.
	 */
	private static final String KEY = " WHERE id = ? AND propertyId = ? AND ownerType = ?";

	private String m_id;
	private String m_propertyId;
	private int m_ownerType;
	private String m_description;
	/**
	 * Holds attributes in insertion order, and the same name may appear more than once.
	 */
	private List m_attributes = new ArrayList();

	public ReposProperty( String id, String propertyId, int ownerType, String description )
	{
		m_id = id;
		m_propertyId = propertyId;
		m_ownerType = ownerType;
		m_description = description;
	}

	/**
	 * Loads the stored property with its attributes.
	 */
	public ReposProperty( PersistentSession pSession, String id, String propertyId, int ownerType )
	throws RepositoryException
	{
		// The description stays null until the query below fills it in.
		this( id, propertyId, ownerType, null );
		try
		{
			List rows = pSession.executeQuery( "SELECT description FROM CxReposProperty" + KEY, key() );
			// A missing property row means not found, even when attribute rows exist for the key.
			if( rows.isEmpty() )
				throw new ReposEntityNotFoundException( CxContext.msgs.generateMsg( "Property " + propertyId
					+ " of " + id + " not found", 7 ) );
			// Only the first row's description is used.
			m_description = (String)((Object[])rows.get( 0 ))[0];
			rows = pSession.executeQuery( "SELECT attrName, attrType, attrValue FROM CxReposPropAttr" + KEY, key() );
			for( int i = 0; i < rows.size(); i++ )
			{
				Object[] row = (Object[])rows.get( i );
				// attrType is read through Number, so any numeric column type converts to int.
				addAttribute( (String)row[0], ((Number)row[1]).intValue(), (String)row[2] );
			}
		}
		catch( SQLException e )
		{
			throw new RepositoryException( CxContext.msgs.generateMsg( "SQL problem: " + e.getMessage(), 7 ) );
		}
	}

	/**
	 * No check for an existing name. With "Size" added twice, update writes both in list order, so
	 * the stored row ends with the later value.
	 */
	public void addAttribute( String name, int type, String value )
	{
		m_attributes.add( new ReposAttribute( name, type, value ) );
	}

	/**
	 * Linear search that returns the first attribute with that exact, case-sensitive name.
	 */
	public ReposAttribute findAttribute( String name )
	throws RepositoryException
	{
		for( int i = 0; i < m_attributes.size(); i++ )
		{
			ReposAttribute attr = (ReposAttribute)m_attributes.get( i );
			if( attr.m_name.equals( name ) )
				return attr;
		}
		throw new ReposEntityNotFoundException( CxContext.msgs.generateMsg( "Attribute " + name + " of property "
			+ m_propertyId + " not found", 7 ) );
	}

	/**
	 * Writes the property and its attributes: stored rows are updated, missing ones inserted.
	 */
	public void update( PersistentSession pSession )
	throws RepositoryException
	{
		try
		{
			// executeUpdate returns the count of affected rows; zero means no stored row, so the
			// INSERT creates it.
			if( pSession.executeUpdate( "UPDATE CxReposProperty SET description = ?" + KEY,
				new Object[] { m_description, m_id, m_propertyId, m_ownerType } ) == 0 )
				pSession.executeUpdate( "INSERT INTO CxReposProperty (id, propertyId, ownerType, description) "
					+ "VALUES (?, ?, ?, ?)", new Object[] { m_id, m_propertyId, m_ownerType, m_description } );
			// Only listed attributes are written; stored attribute rows missing from the list stay
			// as they are.
			for( int i = 0; i < m_attributes.size(); i++ )
			{
				ReposAttribute attr = (ReposAttribute)m_attributes.get( i );
				// The same upsert per attribute, with attrName narrowing KEY to one row.
				if( pSession.executeUpdate( "UPDATE CxReposPropAttr SET attrType = ?, attrValue = ?" + KEY
					+ " AND attrName = ?", new Object[] { attr.m_type, attr.getAttributeValue(), m_id, m_propertyId,
					m_ownerType, attr.m_name } ) == 0 )
					pSession.executeUpdate( "INSERT INTO CxReposPropAttr (id, propertyId, ownerType, attrName, attrType, "
						+ "attrValue) VALUES (?, ?, ?, ?, ?, ?)", new Object[] { m_id, m_propertyId, m_ownerType,
						attr.m_name, attr.m_type, attr.getAttributeValue() } );
			}
		}
		catch( SQLException e )
		{
			throw new RepositoryException( CxContext.msgs.generateMsg( "SQL problem: " + e.getMessage(), 7 ) );
		}
	}

	/**
	 * Deletes the attributes, then the property.
	 */
	public void delete( PersistentSession pSession )
	throws RepositoryException
	{
		try
		{
			// Attribute rows go first, so a failure between the two statements leaves the property
			// row without orphaned attributes.
			pSession.executeUpdate( "DELETE FROM CxReposPropAttr" + KEY, key() );
			pSession.executeUpdate( "DELETE FROM CxReposProperty" + KEY, key() );
		}
		catch( SQLException e )
		{
			throw new RepositoryException( CxContext.msgs.generateMsg( "SQL problem: " + e.getMessage(), 7 ) );
		}
	}

	private Object[] key( )
	{
		// The order must match KEY's placeholders, and the int ownerType is boxed to Integer.
		return new Object[] { m_id, m_propertyId, m_ownerType };
	}
}
