/*
 * Models a database connection pool allocation kept in a repository. The inherited pool allocation
 * holds the minimum and maximum counts, while a companion ReposProperty holds the JDBC URL,
 * username and password as attributes. The getters read each attribute from the property on first
 * use and cache it in a field. The update methods compare new values with current ones and persist
 * only the part that changed. Insert writes the allocation and then the property, and delete
 * removes them in the opposite order.
 */
package Server.RepositoryServices;

import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

public class ReposDBConnectionPoolAllocation extends ReposResourcePoolAllocation{
	public static final String  RESOURCE_NAME_DB_CONNECTION_POOL = "ConnectionCache";
	public static final String OWNER_NAME_DB_CONNECTION_POOL = "Server";
	
	public static final String PROPERTY_ID_DB_CONNECTION_POOL = "ConnectionPoolInfo";
	public static final String OWNER_TYPE_SYSTEM_DB_CONNECTION_POOL = Integer.toString(33);
	public static final String OWNER_TYPE_USER_DB_CONNECTION_POOL = Integer.toString(34);
	
	public static final String REPOS_ATTRIB_JDBC_URL = "JdbcUrl";
	public static final String REPOS_ATTRIB_USERNAME = "Username";
	public static final String REPOS_ATTRIB_PASSWORD = "Password";

	private ReposProperty m_property;
	private String m_jdbcURL;
	private String m_username;
	private String m_password;

//	constructors
	public ReposDBConnectionPoolAllocation( ReposResourcePoolAllocation alloc, ReposProperty property ){
		// Wraps an allocation and property that already exist, leaving the cached fields null so
		// the getters load them on demand.
		super(alloc);
		this.m_property = property;
	}

	public ReposDBConnectionPoolAllocation( int ownerType, String ownerId, String id,
		 String jdbcUrl, String username, String password, 
		 int minAlloc, int maxAlloc )
	throws RepositoryException {
		// The resource and owner names are fixed, and the allocation id gets a "_CP_" prefix, so
		// id "main" becomes "_CP_main" while the property keeps the bare "main".
		super( RESOURCE_NAME_DB_CONNECTION_POOL, OWNER_NAME_DB_CONNECTION_POOL, ownerId, "_CP_" + id, minAlloc, maxAlloc );
		m_property = new ReposProperty( id, PROPERTY_ID_DB_CONNECTION_POOL, ownerType, "DB Connection property for " + id );
				
		// Each field is set alongside its attribute, so the getters never need a lookup for a
		// newly built object.
		m_property.addAttribute( REPOS_ATTRIB_JDBC_URL, 5, jdbcUrl );
		m_jdbcURL = jdbcUrl;
		m_property.addAttribute( REPOS_ATTRIB_USERNAME, 5, username );
		m_username = username;
		m_property.addAttribute( REPOS_ATTRIB_PASSWORD, 8, password );
		m_password = password;
	}

//	getters
	public String getJdbcURL( ) throws RepositoryException{
		// A null field means the value has not yet been read from the property; after the first
		// read it stays cached.
		if(m_jdbcURL == null){
			m_jdbcURL = m_property.findAttribute( REPOS_ATTRIB_JDBC_URL ).getAttributeValue();
		}
		return m_jdbcURL;
	}

	public String getUsername( ) throws RepositoryException{
		if(m_username == null){
			m_username = m_property.findAttribute( REPOS_ATTRIB_USERNAME ).getAttributeValue();
		}
		return m_username;
	}

	public String getPassword( ) throws RepositoryException{
		if(m_password == null){
			m_password = m_property.findAttribute( REPOS_ATTRIB_PASSWORD ).getAttributeValue();
		}
		return m_password;
	}

	public boolean equalsLogin( String jdbcUrl, String username )
	throws RepositoryException {
		// The password plays no part in this comparison, and a null argument yields false.
		return getJdbcURL().equals(jdbcUrl)
			&& getUsername().equals(username);
	}

//	update methods
	public void update( PersistentSession pSession, String jdbcUrl,
				String username, String password, int minAlloc, int maxAlloc )
	throws RepositoryException {
		// The limits are written only when a bound differs; for example, stored 1/10 with new 1/20
		// causes one write through the inherited update.
		if( (super.getMinAllocValue() != minAlloc)
			|| (super.getMaxAllocValue() != maxAlloc) ) {	
			super.setMinAllocValue(minAlloc);
			super.setMaxAllocValue(maxAlloc);
			super.update(pSession);
		}
			
		// Each change updates both the attribute and the cached field, and the flag ensures the
		// property is written only once, however many attributes changed.
		boolean doUpdate = false;
		if(!getJdbcURL().equals(jdbcUrl)) { 
			m_property.findAttribute(REPOS_ATTRIB_JDBC_URL).setAttributeValue(jdbcUrl);
			m_jdbcURL = jdbcUrl;
			doUpdate = true;
		}
		if(!getUsername().equals(username)) {
			m_property.findAttribute(REPOS_ATTRIB_USERNAME).setAttributeValue(username);
			m_username = username;
			doUpdate = true;
		}
		if(!getPassword().equals(password)) {
			m_property.findAttribute(REPOS_ATTRIB_PASSWORD).setAttributeValue(password);
			m_password = password;
			doUpdate = true;
		}
		
		if(doUpdate)
			m_property.update(pSession);
	}

	public void upateMaxAllocation( PersistentSession pSession, int maxAlloc )
	throws RepositoryException {
		// Only the maximum is compared and saved, and the minimum is left as stored.
		if( super.getMaxAllocValue() != maxAlloc) {	
			super.setMaxAllocValue(maxAlloc);
			super.update(pSession);
		}
	}

	public void insert( PersistentSession pSession )
	throws RepositoryException {
		// The inherited update also performs the first insertion, and the property is saved after
		// the allocation.
		super.update(pSession);	// insert
		m_property.update(pSession);
	}

	public void delete( PersistentSession pSession )
	throws RepositoryException {
		m_property.delete(pSession); 
		super.delete(pSession);
	}
}
