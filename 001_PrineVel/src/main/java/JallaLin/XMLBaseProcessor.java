package JallaLin;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.XMLException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The base of the repository XML handlers, one handler per element. For an element inside the
 * element of handler P:
 * a tag among P's property tags hands its text, possibly in pieces, to P.setProperty;
 * a tag P's factory knows gets a new handler C: C.reset(), C takes P's delegate and context, each
 * attribute goes to C.setProperty (property attributes) or C.setAttribute, then C.open();
 * at its end tag C.close() and C.removeDelegate();
 * any other tag is skipped with its content.
 */
public class XMLBaseProcessor
{
    private XMLProcessorFactory m_processorFactory;
    private List m_propertyTagNames;
    private List m_propertyAttributeNames;

    private Object m_delegate;
    private Object m_context;

    public XMLBaseProcessor(XMLProcessorFactory processorFactory, String [] propertyTagNames)
    {
        this(processorFactory, propertyTagNames, null);
    }

    public XMLBaseProcessor(XMLProcessorFactory processorFactory, String [] propertyTagNames,
        String [] propertyAttributeNames)
    {
        m_processorFactory = processorFactory;
        m_propertyTagNames = Arrays.asList(propertyTagNames == null ? new String[0] : propertyTagNames);
        m_propertyAttributeNames = Arrays.asList(
            propertyAttributeNames == null ? new String[0] : propertyAttributeNames);
    }

    /**
     * Reads the XML document; its root element is handled by root, with rootDelegate as delegate.
     */
    public static void parse(InputStream in, XMLBaseProcessor root, Object rootDelegate)
        throws InterchangeExceptions
    {
        try
        {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new Driver(root, rootDelegate));
        }
        catch (SAXException e)
        {
            if (e.getException() instanceof InterchangeExceptions)
                throw (InterchangeExceptions) e.getException();
            throw new XMLException(new CxExceptionObject("", 0, 0, e.toString()));
        }
        catch (IOException | ParserConfigurationException e)
        {
            throw new XMLException(new CxExceptionObject("", 0, 0, e.toString()));
        }
    }

    public void reset()
    {
    }

    public void setAttribute(String k, String v) throws InterchangeExceptions
    {
    }

    public void setProperty(String k, String v) throws InterchangeExceptions
    {
    }

    public void open() throws InterchangeExceptions
    {
    }

    public void close() throws InterchangeExceptions
    {
    }

    public Object getDelegate()
    {
        return m_delegate;
    }

    public void setDelegate(Object delegate)
    {
        m_delegate = delegate;
    }

    public void removeDelegate()
    {
        m_delegate = null;
    }

    public Object getContext()
    {
        return m_context;
    }

    public void setContext(Object context)
    {
        m_context = context;
    }

    /**
     * @return piece if nothing was gathered so far, else both joined.
     */
    protected String append(String sofar, String piece)
    {
        return (sofar == null) ? piece : sofar + piece;
    }

    /**
     * @return the number in v, or 0 if v is null or not a number.
     */
    protected int parseSafeInt(String v)
    {
        try
        {
            return Integer.parseInt(v.trim());
        }
        catch (RuntimeException e)
        {
            return 0;
        }
    }

    /**
     * Feeds the SAX events to the handlers; a stack entry is a handler, a property tag's name under
     * its handler, or null for a skipped element.
     */
    private static class Driver extends DefaultHandler
    {
        private XMLBaseProcessor m_root;
        private Object m_rootDelegate;
        private List m_handlers = new ArrayList();
        private List m_properties = new ArrayList();

        Driver(XMLBaseProcessor root, Object rootDelegate)
        {
            m_root = root;
            m_rootDelegate = rootDelegate;
        }

        public void startElement(String uri, String localName, String qName, Attributes attrs)
            throws SAXException
        {
            try
            {
                XMLBaseProcessor child = null;
                String property = null;
                if (m_handlers.isEmpty())
                {
                    child = m_root;
                }
                else
                {
                    XMLBaseProcessor parent = top();
                    if (parent != null && top(m_properties) == null)
                    {
                        if (parent.m_propertyTagNames.contains(qName))
                            property = qName;
                        else if (parent.m_processorFactory != null)
                            child = parent.m_processorFactory.createProcessor(qName);
                    }
                }
                if (child != null)
                {
                    child.reset();
                    child.setDelegate(child == m_root ? m_rootDelegate : top().getDelegate());
                    child.setContext(child == m_root ? null : top().getContext());
                    for (int i = 0; i < attrs.getLength(); i++)
                    {
                        if (child.m_propertyAttributeNames.contains(attrs.getQName(i)))
                            child.setProperty(attrs.getQName(i), attrs.getValue(i));
                        else
                            child.setAttribute(attrs.getQName(i), attrs.getValue(i));
                    }
                    child.open();
                }
                // a property tag keeps its parent's handler on top
                m_handlers.add(property != null ? top() : child);
                m_properties.add(property);
            }
            catch (InterchangeExceptions e)
            {
                throw new SAXException(e);
            }
        }

        public void characters(char [] ch, int start, int length) throws SAXException
        {
            String property = (String) top(m_properties);
            if (property != null && top() != null)
            {
                try
                {
                    top().setProperty(property, new String(ch, start, length));
                }
                catch (InterchangeExceptions e)
                {
                    throw new SAXException(e);
                }
            }
        }

        public void endElement(String uri, String localName, String qName) throws SAXException
        {
            XMLBaseProcessor handler = top();
            boolean wasProperty = top(m_properties) != null;
            m_handlers.remove(m_handlers.size() - 1);
            m_properties.remove(m_properties.size() - 1);
            if (handler != null && !wasProperty)
            {
                try
                {
                    handler.close();
                }
                catch (InterchangeExceptions e)
                {
                    throw new SAXException(e);
                }
                handler.removeDelegate();
            }
        }

        private XMLBaseProcessor top()
        {
            return (XMLBaseProcessor) top(m_handlers);
        }

        private static Object top(List list)
        {
            return list.isEmpty() ? null : list.get(list.size() - 1);
        }
    }
}
