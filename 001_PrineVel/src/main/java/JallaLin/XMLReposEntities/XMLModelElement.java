/*
 * Copies common element data onto a ModelElement delegate. The Version attribute becomes an
 * integer version, and Desc text is gathered while the element is parsed and written once at
 * close.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelElement;

import JallaLin.XMLBaseProcessor;

public class XMLModelElement extends XMLBaseProcessor
{
    private static final String PROPERTY_DESC = "Desc";

    private static final String [] PROPERTY_TAG_NAMES = {
    	PROPERTY_DESC
    };

    private static final String ATTRIBUTE_VERSION         = "Version";

    private String m_desc;

    public XMLModelElement()
    {
        super(null, PROPERTY_TAG_NAMES);
    }

    public void reset()
    {
        m_desc = null;
    }

    public void setAttribute(String k, String v) throws InterchangeExceptions
    {
        // The text is converted with parseSafeInt; every other attribute is ignored.
        if (ATTRIBUTE_VERSION.equals(k))
        {
        	((ModelElement) getDelegate()).setVersion(parseSafeInt(v));
        }
    }

    public void setProperty(String k, String v) throws InterchangeExceptions
    {
        if (PROPERTY_DESC.equals(k))
        {
        	 // Desc text can arrive over several calls, so each piece is joined to what has
        	 // already been gathered, using append.
        	 m_desc = append(m_desc, v);
        }
    }

    public void close() throws InterchangeExceptions
    {
    	// With no Desc text, the description already on the element is left as it was.
    	if (m_desc != null)
    		((ModelElement) getDelegate()).setDescription(m_desc);
    }
}
