package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

import java.util.HashMap;

/**
 * Registers the delegate composite node in the context under the name of its sub-diagram, whose
 * Diagram element later fills the node's child process; its Node child adds the node to its
 * process.
 */
public class XMLModelCompositeNode extends XMLBaseProcessor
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

    private static final String ATTRIBUTE_SUB_DIAGRAM          = "SubDiagram";

    public XMLModelCompositeNode()
    {
        super(m_processorFactory, null);
    }

    public void setAttribute(String k, String v) throws InterchangeExceptions
    {
        if (ATTRIBUTE_SUB_DIAGRAM.equals(k))
        {
            ((HashMap) getContext()).put(v, getDelegate());
        }
    }
}
