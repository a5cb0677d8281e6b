/*
 * Chooses the ModelProcess that a diagram body's nodes and links are built into, and exposes it as
 * this handler's delegate. open reads the enclosing ModelDiagram's name and looks it up in the
 * context map installed by XMLModelScenario.open. A hit picks that composite node's child process;
 * otherwise the diagram's own implementation is used. Nested ModelActivityElement, Nodes and Links
 * elements then go to their handlers.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelCompositeNode;
import Model.ModelDiagram;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

import java.util.HashMap;

public class XMLModelDiagramBody extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
        "ModelActivityElement",
        "Nodes",
        "Links"
    };

    private static final String [] HANDLER_CLASS_NAMES = {
    	"XMLModelActivityElement",
    	"XMLModelNodes",
    	"XMLModelLinks"
    };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    private ModelProcess m_modelProcess;

    public XMLModelDiagramBody()
    {
        super(m_processorFactory, null);
    }

    public void open() throws InterchangeExceptions
    {
    	ModelDiagram modelDiagram = (ModelDiagram) super.getDelegate();
    	String diagramName = modelDiagram.getDiagramName();
    	// A diagram registered in the context belongs to a composite node; otherwise it is the top-level implementation
    	ModelCompositeNode parentNode = (ModelCompositeNode)(((HashMap)getContext()).get(diagramName));
    	// A null lookup result, as for a diagram whose name was never put in the map, selects the
    	// implementation; a registered name selects the composite node's child process.
    	if (parentNode == null)
    		m_modelProcess = modelDiagram.getImplementation();
    	else
    		m_modelProcess = parentNode.getChild();
    }

    /**
     * Returns the chosen process rather than the ModelDiagram held by super.getDelegate(), which
     * open itself still uses to reach the diagram.
     */
    public Object getDelegate()
    {
        return m_modelProcess;
    }

    public void removeDelegate()
    {
        m_modelProcess = null;
        super.removeDelegate();
    }
}
