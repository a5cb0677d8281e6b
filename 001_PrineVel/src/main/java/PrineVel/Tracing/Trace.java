package PrineVel.Tracing;

import PrineVel.Configurable;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * The trace of this process: to a named file, or to stdout.
 */
public class Trace implements Configurable
{
	private String fileName;
	private boolean append;

	public Trace()
	{
		this(null, true);
	}

	public Trace(boolean append)
	{
		this(null, append);
	}

	public Trace(String fileName, boolean append)
	{
		this.fileName = fileName;
		this.append = append;
	}

	public void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}
}
