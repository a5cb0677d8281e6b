/*
 * Turns a success-end element into a node of its enclosing process. The driver stores the process
 * as this handler's delegate, and open() builds the node from it. The node then stands in as the
 * delegate until the end tag clears both.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.SuccessEnd;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

/**
 * Creates a SuccessEnd under the enclosing process; its PseudoState child then sees the new node
 * as its delegate.
 */
public class XMLModelSuccessEndNode extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
        "PseudoState"
    };

    private static final String [] HANDLER_CLASS_NAMES = {
        "XMLModelPseudoState"
    };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    private SuccessEnd m_successEndNode;

    public XMLModelSuccessEndNode()
    {
        super(m_processorFactory, null);
    }

    public void open() throws InterchangeExceptions
    {
        // This calls super.getDelegate() because the overridden getDelegate returns this node,
        // which is still null at this point.
        m_successEndNode = new SuccessEnd((ModelProcess) super.getDelegate());
    }

    public Object getDelegate()
    {
        // This is null before open() and after removeDelegate(); the driver reads it in between,
        // to pass it to child handlers.
        return m_successEndNode;
    }

    public void removeDelegate()
    {
        m_successEndNode = null;
        super.removeDelegate();
    }
}
