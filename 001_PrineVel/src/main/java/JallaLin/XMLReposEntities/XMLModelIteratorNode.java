/*
 * Builds a RepeatedActivity. open creates a fresh body ModelProcess on the same underlying process
 * as the enclosing one and wraps both in the activity, which becomes this handler's delegate.
 * IteratorVariable, BusinessObj and IteratorType text is gathered while parsing and copied onto
 * the activity at close. Nested CompositeNode elements go to XMLModelCompositeNode.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelProcess;
import Model.RepeatedActivity;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelIteratorNode extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
        "CompositeNode"
    };

    private static final String [] HANDLER_CLASS_NAMES = {
        "XMLModelCompositeNode"
    };

    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    private static final String PROPERTY_ITERATOR_VARIABLE    = "IteratorVariable";
    private static final String PROPERTY_BUSINESS_OBJ         = "BusinessObj";
    private static final String PROPERTY_ATTRIBUTE_ITERATOR_TYPE   = "IteratorType";

    private static final String [] PROPERTY_TAG_NAMES = {
        PROPERTY_ITERATOR_VARIABLE,
        PROPERTY_BUSINESS_OBJ
    };

    /**
     * IteratorType is listed apart from the other two properties and passed as the constructor's
     * third argument, yet setProperty treats all three names alike.
     */
    private static final String [] PROPERTY_ATTRIBUTE_TAG_NAMES = {
        PROPERTY_ATTRIBUTE_ITERATOR_TYPE
    };

    private String m_iteratorType;
    private String m_iteratorVariable;
    private String m_businessObj;
    private RepeatedActivity m_itertorNode;

    public XMLModelIteratorNode()
    {
        super(m_processorFactory, PROPERTY_TAG_NAMES, PROPERTY_ATTRIBUTE_TAG_NAMES);
    }

    public void reset()
    {
        // Only the gathered text is cleared here; the activity itself is cleared by
        // removeDelegate.
        m_iteratorType = null;
        m_iteratorVariable = null;
        m_businessObj = null;
    }

    public void setProperty(String k, String v) throws InterchangeExceptions
    {
        // The three checks are separate ifs; a key can match at most one of them, and unknown keys
        // are ignored. Text for each key is joined across calls with append.
        if(PROPERTY_ATTRIBUTE_ITERATOR_TYPE.equals(k))
            m_iteratorType = append(m_iteratorType, v);

        if(PROPERTY_ITERATOR_VARIABLE.equals(k))
            m_iteratorVariable = append (m_iteratorVariable, v);

        if(PROPERTY_BUSINESS_OBJ.equals(k))
            m_businessObj = append (m_businessObj, v);
    }

    public void open() throws InterchangeExceptions
    {
    	ModelProcess modelProcess = (ModelProcess) super.getDelegate();
    	// The body is built on modelProcess.getProcess(), the same object the enclosing
    	// ModelProcess uses, not on the enclosing ModelProcess itself.
    	ModelProcess bodyProcess = new ModelProcess(modelProcess.getProcess());
        m_itertorNode = new RepeatedActivity(modelProcess, bodyProcess);
    }

    public void close() throws InterchangeExceptions
    {
        // Only values that were actually seen are applied, so a missing property leaves the
        // activity's own value untouched.
        if (m_iteratorType != null)
        {
        	m_itertorNode.setIteratorType(m_iteratorType);
        }
        if (m_iteratorVariable != null)
        {
        	m_itertorNode.setIteratorVariable(m_iteratorVariable);
        }
        if (m_businessObj != null)
        {
        	m_itertorNode.setIteratorBusinessObj(m_businessObj);
        }
    }

    public Object getDelegate()
    {
        return m_itertorNode;
    }

    public void removeDelegate()
    {
        m_itertorNode = null;
        super.removeDelegate();
    }

}
