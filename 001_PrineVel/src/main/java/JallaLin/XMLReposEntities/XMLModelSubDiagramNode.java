/*
 * Holds the Activity that open creates in the enclosing process; while the element is open,
 * getDelegate hands that Activity to the CompositeNode child, which files it in the shared context
 * under its sub-diagram name.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.Activity;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

/**
 * Creates an Activity with an empty child process under the enclosing process; its CompositeNode
 * child sees the Activity as its delegate.
 */
public class XMLModelSubDiagramNode extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
        "CompositeNode"
    };

    private static final String [] HANDLER_CLASS_NAMES = {
        "XMLModelCompositeNode"
    };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    /**
     * Null before open and after removeDelegate, so getDelegate returns null at those times.
     */
    private Activity m_activityNode;

    public XMLModelSubDiagramNode()
    {
        super(m_processorFactory, null);
    }

    public void open() throws InterchangeExceptions
    {
        // Must call super.getDelegate to reach the enclosing process, since the overridden one
        // returns this field.
        m_activityNode = new Activity((ModelProcess) super.getDelegate());
    }

    public Object getDelegate()
    {
        return m_activityNode;
    }

    public void removeDelegate()
    {
        m_activityNode = null;
        super.removeDelegate();
    }
}
