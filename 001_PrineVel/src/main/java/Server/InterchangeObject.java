package Server;

/**
 * An object the engine holds in its registry under its name: a collaboration object or a connector.
 */
public class InterchangeObject
{
	private String name;
	private Object object;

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
}
