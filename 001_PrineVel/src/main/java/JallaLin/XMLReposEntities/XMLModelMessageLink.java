/*
 * Creates a Message link on the enclosing ModelProcess when the element opens and exposes it
 * through getDelegate. Nested Link elements go to XMLModelLink. removeDelegate clears the message
 * before the base class drops its delegate.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.Message;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelMessageLink extends XMLBaseProcessor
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

    private Message m_messageLink;

    public XMLModelMessageLink()
    {
        super(m_processorFactory, null);
    }

    public void open() throws InterchangeExceptions
    {
        // The enclosing process comes from the base class's getDelegate, because this class's
        // override returns m_messageLink.
        m_messageLink = new Message((ModelProcess) super.getDelegate());
    }

    public Object getDelegate()
    {
        return m_messageLink;
    }

    public void removeDelegate()
    {
        m_messageLink = null;
        super.removeDelegate();
    }
}
