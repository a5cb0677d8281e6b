/*
 * Maps each of the ten node element tags, from InitialNode to JoinNode, to its handler class. The
 * tag at each index of CHILD_TAG_NAMES pairs with the class name at the same index of
 * HANDLER_CLASS_NAMES. The class holds no state, and a new node kind needs a tag and a class name
 * added at matching positions.
 */
package JallaLin.XMLReposEntities;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelNodes extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
        "InitialNode",
        "ActionNode",
        "SubMapNode",
        "SubDiagramNode",
        "IteratorNode",
        "ServiceNode",
        "SuccessEndNode",
        "FailureEndNode",
        "ForkNode",
        "JoinNode"
    };

    private static final String[] HANDLER_CLASS_NAMES = {
        "XMLModelInitialNode",
        "XMLModelActionNode",
        "XMLModelSubMapNode",
        "XMLModelSubDiagramNode",
        "XMLModelIteratorNode",
        "XMLModelServiceNode",
        "XMLModelSuccessEndNode",
        "XMLModelFailureEndNode",
        "XMLModelForkNode",
        "XMLModelJoinNode"
    };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    public XMLModelNodes()
    {
        super(m_processorFactory, null);
    }
}
