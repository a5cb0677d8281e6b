/*
 * Routes each ModelElement child of a structure element to an XMLModelElement handler; with null
 * property tags and no attribute override, this element's own content is not read.
 */
package JallaLin.XMLReposEntities;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

/**
 * Passes the ModelElement child, version and description of the diagram, to XMLModelElement.
 */
public class XMLModelStructureElement extends XMLBaseProcessor
{
    /**
     * Paired by position with HANDLER_CLASS_NAMES.
     */
    private static final String [] CHILD_TAG_NAMES = {
        "ModelElement"
    };

    private static final String [] HANDLER_CLASS_NAMES = {
        "XMLModelElement"
    };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    public XMLModelStructureElement()
    {
        super(m_processorFactory, null);
    }
}
