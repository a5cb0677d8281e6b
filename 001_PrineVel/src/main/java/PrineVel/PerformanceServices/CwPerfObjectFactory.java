package PrineVel.PerformanceServices;

import java.util.Hashtable;

/**
 * Holds the time stamp pools of the flows being measured, one per object event id.
 */
public class CwPerfObjectFactory
{
	private static final CwPerfObjectFactory theFactory = new CwPerfObjectFactory();

	private Hashtable pools = new Hashtable();

	public static CwPerfObjectFactory getInstance()
	{
		return theFactory;
	}

	/** @return null when that flow is not measured */
	public CwPerfObjectPool getHandleToMyObjectPool(String uniquePoolObjectName)
	{
		return (CwPerfObjectPool) pools.get(uniquePoolObjectName);
	}
}
