package PrineVel.PerformanceServices;

import IdlStubs.IPerfMonitorEnginePOA;

/**
 * The performance monitor engine, activated in the named POA as "Perf" plus the server name.
 */
public class PerfMonitorEngine extends IPerfMonitorEnginePOA
{
	private String name;

	public PerfMonitorEngine(String name)
	{
		this.name = name;
	}
}
