/*
 * Creates a Join node for the enclosing ModelProcess on open and offers it as this handler's
 * delegate. Nested PseudoState elements go to XMLModelPseudoState. removeDelegate drops the node
 * before the base class clears its own delegate.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.Join;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelJoinNode extends XMLBaseProcessor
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

    private Join m_joinNode;

    public XMLModelJoinNode()
    {
        super(m_processorFactory, null);
    }

    public void open() throws InterchangeExceptions
    {
        // super.getDelegate() is needed to reach the enclosing process, since the override returns
        // m_joinNode.
        m_joinNode = new Join((ModelProcess) super.getDelegate());
    }

    public Object getDelegate()
    {
        return m_joinNode;
    }

    public void removeDelegate()
    {
        m_joinNode = null;
        super.removeDelegate();
    }
}
