/*
 * Dispatches the children of a Links element to one handler per link kind: TransitionLink,
 * MessageLink and ExceptionLink. Each tag name sits at the same index as its handler class name,
 * and the class keeps no state.
 */
package JallaLin.XMLReposEntities;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelLinks extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
        "TransitionLink",
        "MessageLink",
        "ExceptionLink"
        };

    private static final String [] HANDLER_CLASS_NAMES = {
        "XMLModelTransitionLink"
        ,"XMLModelMessageLink"
        ,"XMLModelExceptionLink"
        };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    public XMLModelLinks()
    {
        super(m_processorFactory, null);
    }
}
