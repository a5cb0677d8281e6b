/*
 * Starts scenario parsing. open asks the ReposScenario delegate for an empty ModelScenario,
 * exposes it as this handler's delegate and installs a new HashMap as the context. Nested Diagram
 * elements go to XMLModelDiagram, and XMLModelDiagramBody later looks up composite nodes in that
 * map by diagram name.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelScenario;

import Server.RepositoryServices.ReposScenario;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

import java.util.HashMap;

public class XMLModelScenario extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
        "Diagram"
        };

    private static final String [] HANDLER_CLASS_NAMES = {
        "XMLModelDiagram"
        };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    private ModelScenario m_modelScenario;

    public XMLModelScenario()
    {
        super(m_processorFactory, null);
    }

    public void open() throws InterchangeExceptions
    {
        m_modelScenario = ((ReposScenario) super.getDelegate()).createEmptyModelScenario();
        // A new map is created each time a scenario opens, so the diagram-name lookups made by
        // XMLModelDiagramBody start from an empty map.
        setContext(new HashMap<>());
    }

    public Object getDelegate()
    {
        return m_modelScenario;
    }

    public void removeDelegate()
    {
        m_modelScenario = null;
        super.removeDelegate();
    }
}
