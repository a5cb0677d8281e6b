package PrineVel;

/**
 * Holds what the whole server shares about its engine: the engine registers itself here when it is
 * created, and the shutdown thread and the access engine find it here.
 */
public class EngineGlobals
{
	private static EngineInterface engine = null;

	public static EngineInterface getEngine()
	{
		return engine;
	}

	public static void setEngine(EngineInterface anEngine)
	{
		engine = anEngine;
	}

	/**
	 * Sets the configuration settings for WIP: the process-wide WIP key coordinator is created once here.
	 */
	public static void setWIPConfiguration()
	{
		CxContext.getWIPKeyCoordinator();
	}
}
