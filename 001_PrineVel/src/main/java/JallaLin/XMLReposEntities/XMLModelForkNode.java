/*
 * Creates a Fork node for the enclosing ModelProcess on open and exposes it through getDelegate.
 * Nested PseudoState elements are passed to XMLModelPseudoState. removeDelegate clears the node
 * before the base class removes its delegate.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.Fork;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelForkNode extends XMLBaseProcessor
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

    private Fork m_forkNode;

    public XMLModelForkNode()
    {
        super(m_processorFactory, null);
    }

    public void open() throws InterchangeExceptions
    {
        // The base class's getDelegate supplies the enclosing process, because the override below
        // returns m_forkNode.
        m_forkNode = new Fork((ModelProcess) super.getDelegate());
    }

    public Object getDelegate()
    {
        return m_forkNode;
    }

    public void removeDelegate()
    {
        m_forkNode = null;
        super.removeDelegate();
    }
}
