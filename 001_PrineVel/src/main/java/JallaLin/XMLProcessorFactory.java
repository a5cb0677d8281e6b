package JallaLin;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.XMLException;

/**
 * Maps the child tags a handler accepts to the handler classes of XMLReposEntities that read them,
 * tag i to class i. A class is looked up only when its tag occurs, and each element gets a new
 * handler, since handlers keep the element's state in their fields.
 */
public class XMLProcessorFactory
{
    private static final String HANDLER_PACKAGE = "JallaLin.XMLReposEntities.";

    private String [] m_tagNames;
    private String [] m_handlerClassNames;

    public XMLProcessorFactory(String [] childTagNames, String [] handlerClassNames)
    {
        m_tagNames = childTagNames;
        m_handlerClassNames = handlerClassNames;
    }

    /**
     * @return a new handler for the tag, or null if the tag is not one of the child tags.
     */
    public XMLBaseProcessor createProcessor(String tag) throws XMLException
    {
        for (int i = 0; i < m_tagNames.length; i++)
        {
            if (m_tagNames[i].equals(tag))
            {
                try
                {
                    return (XMLBaseProcessor) Class.forName(HANDLER_PACKAGE + m_handlerClassNames[i])
                        .getDeclaredConstructor().newInstance();
                }
                catch (ReflectiveOperationException e)
                {
                    throw new XMLException(new CxExceptionObject("", 0, 0,
                        "No handler " + m_handlerClassNames[i] + " for tag " + tag + ": " + e));
                }
            }
        }
        return null;
    }
}
