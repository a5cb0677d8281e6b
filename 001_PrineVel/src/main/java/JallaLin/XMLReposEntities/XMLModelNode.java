/*
 * Finishes a node. The UserModified attribute is set on the ModelNode delegate, nested
 * ModelActivityElement elements go to XMLModelActivityElement, and at close the node is added to
 * its parent's process.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelNode;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelNode extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
    	"ModelActivityElement"
    };

    private static final String [] HANDLER_CLASS_NAMES = {
    	"XMLModelActivityElement"
    };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    private static final String ATTRIBUTE_USER_MODIFIED          = "UserModified";

    public XMLModelNode()
    {
        super(m_processorFactory, null);
    }

    public void setAttribute(String k, String v) throws InterchangeExceptions
    {
    	// Only the exact text "Yes" gives true; "yes", "true" or an empty value give false.
    	if (ATTRIBUTE_USER_MODIFIED.equals(k))
        {
    		((ModelNode) getDelegate()).setUserModified("Yes".equals(v));
        }
    }

    public void close() throws InterchangeExceptions
    {
    	ModelNode modelNode = ((ModelNode)getDelegate());
	    // Adding at close means the node is registered only after its nested activity element has
	    // been read.
	    modelNode.getParent().getProcess().addNode(modelNode);
    }
}
