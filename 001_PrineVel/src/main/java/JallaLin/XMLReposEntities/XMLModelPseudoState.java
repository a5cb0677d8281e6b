/*
 * Sends the Node child of a pseudo-state element to XMLModelNode, which adds the node to its
 * parent's process at close. The fork, join, initial and end node handlers use this class, and it
 * keeps no state.
 */
package JallaLin.XMLReposEntities;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelPseudoState extends XMLBaseProcessor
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

    public XMLModelPseudoState()
    {
        super(m_processorFactory, null);
    }
}
