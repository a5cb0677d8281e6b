/*
 * Passes each Node child of a process step to XMLModelNode, which adds the node to its parent's
 * process at close. This handler has no attributes, properties or state of its own.
 */
package JallaLin.XMLReposEntities;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelProcessStep extends XMLBaseProcessor
{
	private static final String [] CHILD_TAG_NAMES = {
	        "Node"
	    };

	    private static final String [] HANDLER_CLASS_NAMES = {
	        "XMLModelNode"
	    };

	    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
	        CHILD_TAG_NAMES,
	        HANDLER_CLASS_NAMES);

    public XMLModelProcessStep()
    {
        super(m_processorFactory, null);
    }
}
