/*
 * Builds an exception transition. open creates a Transition on the enclosing ModelProcess, nested
 * Link elements go to XMLModelLink, and the ExceptionName property is gathered and set on the
 * transition at close. getDelegate exposes the Transition rather than the enclosing process, and
 * only removeDelegate clears it; reset clears just the gathered name.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelProcess;
import Model.Transition;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelExceptionLink extends XMLBaseProcessor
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

    private static final String PROPERTY_EXCEPTION_NAME   = "ExceptionName";

    private static final String [] PROPERTY_TAG_NAMES = {
        PROPERTY_EXCEPTION_NAME,
    };

    private String m_exceptionName;
    private Transition m_transitionLink;

    public XMLModelExceptionLink()
    {
        super(m_processorFactory, PROPERTY_TAG_NAMES);
    }

    public void reset()
    {
        m_exceptionName = null;
    }

    public void setProperty(String k, String v) throws InterchangeExceptions
    {
        if (PROPERTY_EXCEPTION_NAME.equals(k))
        {
            // The name can arrive in pieces, which append joins in order.
            m_exceptionName = append(m_exceptionName, v);
        }
    }

    public void open() throws InterchangeExceptions
    {
    	// super.getDelegate() still yields the enclosing process here, because this class's
    	// getDelegate returns m_transitionLink instead.
    	m_transitionLink = new Transition((ModelProcess) super.getDelegate());
    }

    public void close() throws InterchangeExceptions
    {
    	// Without an ExceptionName, this handler leaves the transition's exception name unset.
    	if (m_exceptionName != null)
        {
        	m_transitionLink.setExceptionName(m_exceptionName);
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
