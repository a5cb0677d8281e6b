/*
 * Handles a Diagram element by writing its Name attribute straight onto the ModelDiagram delegate
 * and handing nested ModelStructureElement, Declaration and DiagramBody elements to the handler
 * classes listed at matching positions. XMLModelDiagramBody.open reads this name back from the
 * diagram, so the Name attribute has to be applied before the DiagramBody child opens.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelDiagram;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelDiagram extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
        "ModelStructureElement",
        "Declaration",
        "DiagramBody"
    };

    private static final String [] HANDLER_CLASS_NAMES = {
        "XMLModelStructureElement",
        "XMLModelDeclaration",
        "XMLModelDiagramBody"
    };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    private static final String ATTRIBUTE_NAME          = "Name";

    private String m_name;

    public XMLModelDiagram()
    {
        super(m_processorFactory, null);
    }

    public void reset()
    {
        m_name = null;
    }

    public void setAttribute(String k, String v) throws InterchangeExceptions
    {
        // Only Name is used; any other attribute is ignored. The delegate is cast to ModelDiagram,
        // so this handler expects to be given one.
        if (ATTRIBUTE_NAME.equals(k))
        {
        	((ModelDiagram) getDelegate()).setDiagramName(v);
        }
    }
}
