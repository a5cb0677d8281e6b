package PrineVel.EventSequencing;

/**
 * Hands out the instance ids of the objects that come in through one connector.
 */
public class InstanceQueue
{
	private String name;

	public InstanceQueue(String name)
	{
		this.name = name;
	}
}
