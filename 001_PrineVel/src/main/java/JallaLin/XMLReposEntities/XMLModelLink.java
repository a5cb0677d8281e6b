/*
 * Routes a Link element's children: ModelActivityElement goes to XMLModelActivityElement, and
 * Connect goes to XMLModelLinkConnection, which adds the link to its process at close. It keeps no
 * state and does not override getDelegate.
 */
package JallaLin.XMLReposEntities;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelLink extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
    		"ModelActivityElement",
    		"Connect"
        };

    private static final String [] HANDLER_CLASS_NAMES = {
    		"XMLModelActivityElement",
    		"XMLModelLinkConnection"
        };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    public XMLModelLink()
    {
        super(m_processorFactory, null);
    }
}
