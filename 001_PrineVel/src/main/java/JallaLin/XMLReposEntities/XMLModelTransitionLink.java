/*
 * Order of calls matters: open creates the Transition in the enclosing process, Condition text is
 * gathered while the element is read, and close turns any gathered text into a guard.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.Condition;
import Model.ModelProcess;
import Model.Transition;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

/**
 * Builds a Transition, guarded by the expression of its Condition property; the nested Link child
 * works on this Transition as its delegate.
 */
public class XMLModelTransitionLink extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
        "Link"
        };

    private static final String [] HANDLER_CLASS_NAMES = {
        "XMLModelLink"
        };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    private static final String PROPERTY_CONDITION   = "Condition";

    private static final String [] PROPERTY_TAG_NAMES = {
        PROPERTY_CONDITION
    };

    private String m_condition;
    private Transition m_transitionLink;

    public XMLModelTransitionLink()
    {
        super(m_processorFactory, PROPERTY_TAG_NAMES);
    }

    /**
     * Clears only the gathered condition; the Transition is replaced by open and cleared by
     * removeDelegate.
     */
    public void reset()
    {
        m_condition = null;
    }

    public void setProperty(String k, String v) throws InterchangeExceptions
    {
        if (PROPERTY_CONDITION.equals(k))
        {
            // The text gathered so far and the new piece go through append, so several Condition
            // pieces can form one expression.
            m_condition = append(m_condition, v);
        }
    }

    public void open() throws InterchangeExceptions
    {
        // super.getDelegate is the enclosing process here, because the overridden getDelegate
        // would return this field.
        m_transitionLink = new Transition((ModelProcess) super.getDelegate());
    }

    public void close() throws InterchangeExceptions
    {
        // Without a Condition property the Transition keeps no guard.
        if (m_condition != null)
        {
            Condition guard = new Condition(m_transitionLink);
            guard.setConditionExpression(m_condition);
            // setGuard also makes this Transition the condition's owner.
            m_transitionLink.setGuard(guard);
        }
    }

    public Object getDelegate()
    {
        return m_transitionLink;
    }

    public void removeDelegate()
    {
        m_transitionLink = null;
        super.removeDelegate();
    }
}
