/*
 * Connects a link between two nodes. The From and To attributes are kept as raw identifiers; at
 * close both are converted with ModelActivityElement.getGraphicsIdFromUid, and the link is added
 * to the process of the link's parent.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelActivityElement;
import Model.ModelLink;

import JallaLin.XMLBaseProcessor;

public class XMLModelLinkConnection extends XMLBaseProcessor
{
	private static final String ATTRIBUTE_FROM            = "From";
    private static final String ATTRIBUTE_TO              = "To";

    private String m_fromId;
    private String m_toId;

    public XMLModelLinkConnection()
    {
        super(null, null);
    }

    public void reset()
    {
    	m_fromId = null;
    	m_toId = null;
    }

    public void setAttribute(String k, String v) throws InterchangeExceptions
    {
    	if (ATTRIBUTE_FROM.equals(k))
        {
    		m_fromId = v;
        }
    	else if (ATTRIBUTE_TO.equals(k))
        {
    		m_toId = v;
        }
    }

    public void close() throws InterchangeExceptions
    {
    	// The conversion waits until close, so From and To may arrive in either order.
    	int fromId = ModelActivityElement.getGraphicsIdFromUid(m_fromId);
        int toId = ModelActivityElement.getGraphicsIdFromUid(m_toId);
        // The cast requires the delegate to be a ModelLink; its parent's process receives the link
        // along with the two converted ids.
        ModelLink modelLink = (ModelLink)getDelegate();
        modelLink.getParent().getProcess().addLink(modelLink, fromId, toId);
    }
}
