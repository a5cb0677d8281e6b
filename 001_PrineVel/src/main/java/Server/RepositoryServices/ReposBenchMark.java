package Server.RepositoryServices;

import PrineVel.CxConfigException;
import PrineVel.CxContext;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The benchmark of a component, read from the section "BENCHMARK <component>" of the
 * configuration file: its properties (NumObjectsPerPoll, PollFrequency) and one line
 * "BusObj <business object> = <verbs>" per business object to generate.
 */
public class ReposBenchMark
{
    public static final String SECTION_PREFIX = "BENCHMARK ";
    private static final String BUSOBJ_PREFIX = "BusObj ";

    private Hashtable properties = new Hashtable();
    private Vector busObjs = new Vector();

    /**
     * Throws CxConfigException when the component has no benchmark section.
     */
    public ReposBenchMark(String componentName) throws CxConfigException
    {
        String section = SECTION_PREFIX + componentName;
        Enumeration attrs = CxContext.config.getAttrs(section);

        while (attrs.hasMoreElements())
        {
            String attr = (String) attrs.nextElement();
            String value = CxContext.config.getAttrValue(section, attr);

            if (attr.startsWith(BUSOBJ_PREFIX))
            {
                busObjs.addElement(new ReposBenchBusObj(attr.substring(BUSOBJ_PREFIX.length()).trim(), value));
            }
            else
            {
                properties.put(attr, value);
            }
        }
    }

    public Vector getAllBOs()
    {
        return busObjs;
    }

    /**
     * The property's value, or null when the benchmark does not set it.
     */
    public String getProperty(String name)
    {
        return (String) properties.get(name);
    }
}
