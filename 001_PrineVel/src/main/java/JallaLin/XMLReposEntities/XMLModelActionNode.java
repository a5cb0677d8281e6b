/*
 * Builds one Action per element. open makes it on the enclosing handler's ModelProcess, and the
 * pieces of CodeFragment text gather until close passes the joined code to the Action.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.Action;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

/**
 * Creates an Action under the enclosing process and gives it the code of its CodeFragment
 * property; its ProcessStep child sees the Action as its delegate.
 */
public class XMLModelActionNode extends XMLBaseProcessor
{
    private static final String [] CHILD_TAG_NAMES = {
        "ProcessStep"
    };

    private static final String [] HANDLER_CLASS_NAMES = {
        "XMLModelProcessStep"
    };

    /**
     * Shared by every instance; it makes a new XMLModelProcessStep for each ProcessStep tag.
     */
    private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(
        CHILD_TAG_NAMES,
        HANDLER_CLASS_NAMES);

    private static final String PROPERTY_CODE_FRAGMENT   = "CodeFragment";

    private static final String [] PROPERTY_TAG_NAMES = {
        PROPERTY_CODE_FRAGMENT
    };

    private String m_codeFragment;
    private Action m_actionNode;

    public XMLModelActionNode()
    {
        super(m_processorFactory, PROPERTY_TAG_NAMES);
    }

    public void reset()
    {
        // Runs before open, so that append starts from null.
        m_codeFragment = null;
    }

    public void setProperty(String k, String v) throws InterchangeExceptions
    {
        if (PROPERTY_CODE_FRAGMENT.equals(k))
        {
            // Text can arrive in several pieces, for example "a=" then "1;", which join to "a=1;".
            m_codeFragment = append(m_codeFragment, v);
        }
    }

    public void open() throws InterchangeExceptions
    {
        // super is needed because getDelegate is overridden; it returns the parent's delegate,
        // which the driver set.
        m_actionNode = new Action((ModelProcess) super.getDelegate());
    }

    public void close() throws InterchangeExceptions
    {
        // Without a CodeFragment, the Action's code is left unset.
        if (m_codeFragment != null)
        {
            m_actionNode.setCodeFragment(m_codeFragment);
        }
    }

    public Object getDelegate()
    {
        // Children get the Action as their delegate instead of the process.
        return m_actionNode;
    }

    public void removeDelegate()
    {
        // Once the element ends, the handler holds no Action.
        m_actionNode = null;
        super.removeDelegate();
    }
}
