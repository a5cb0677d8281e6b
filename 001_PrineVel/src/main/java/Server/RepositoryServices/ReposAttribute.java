package Server.RepositoryServices;

/**
 * One named, typed value of a repository property, kept in table CxReposPropAttr.
 */
public class ReposAttribute
{
	String m_name;
	int m_type;
	private String m_value;

	ReposAttribute( String name, int type, String value )
	{
		m_name = name;
		m_type = type;
		m_value = value;
	}

	public String getAttributeValue( )
	{
		return m_value;
	}

	public void setAttributeValue( String value )
	{
		m_value = value;
	}
}
