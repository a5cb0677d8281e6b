/*
 * Creates the Initial node of the enclosing ModelProcess on open, registers it there as the
 * process's initial node, and exposes it through getDelegate. Nested PseudoState elements go to
 * XMLModelPseudoState. removeDelegate clears the node before the base class removes its delegate.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.Initial;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelInitialNode extends XMLBaseProcessor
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

    private Initial m_initialNode;

    public XMLModelInitialNode()
    {
        super(m_processorFactory, null);
    }

    public void open() throws InterchangeExceptions
    {
    	ModelProcess parentProcess = ((ModelProcess) super.getDelegate());
    	m_initialNode = new Initial(parentProcess);
    	// Registration happens at open, before any nested element is read. The fork, join and end
    	// handlers in this package only construct their node at this point.
    	parentProcess.setInitialNode(m_initialNode);
    }

    public Object getDelegate()
    {
        return m_initialNode;
    }

    public void removeDelegate()
    {
        m_initialNode = null;
        super.removeDelegate();
    }
}
