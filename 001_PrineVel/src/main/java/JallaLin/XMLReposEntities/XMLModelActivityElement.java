package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelActivityElement;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

/**
 * Gives the delegate node, link or process the graphics id of its Uid, the form the From and To of
 * a link connection refer to; its ModelElement child reads version and description.
 */
public class XMLModelActivityElement extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
        "ModelElement"
    };

    private static final String [] HANDLER_CLASS_NAMES = {
        "XMLModelElement"
    };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    private static final String ATTRIBUTE_UID          = "Uid";

    public XMLModelActivityElement()
    {
        super(m_processorFactory, null);
    }

    public void setAttribute(String k, String v) throws InterchangeExceptions
    {
        if (ATTRIBUTE_UID.equals(k))
        {
            ((ModelActivityElement) getDelegate()).setGraphicsId(ModelActivityElement.getGraphicsIdFromUid(v));
        }
    }
}
