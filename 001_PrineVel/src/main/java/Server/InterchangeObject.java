package Server;

import java.util.Vector;

/**
 * An object the engine holds in its registry under its name: a collaboration object (a loaded
 * collaboration template and the names of its ports) or a connector.
 */
public class InterchangeObject
{
	private String name;
	private Object object;
	private Vector ports = new Vector();

	public InterchangeObject(String name, Object object)
	{
		this.name = name;
		this.object = object;
	}

	public String getName()
	{
		return name;
	}

	public Object getObject()
	{
		return object;
	}

	public void addPort(String portName)
	{
		ports.addElement(portName);
	}

	public boolean hasPort(String portName)
	{
		return ports.contains(portName);
	}
}
