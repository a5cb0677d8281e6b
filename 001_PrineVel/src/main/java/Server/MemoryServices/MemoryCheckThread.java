/*
 * Implements Configurable only; it does not extend Thread or check memory.
 */
package Server.MemoryServices;

import PrineVel.Configurable;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * Watches the memory of the server.
 */
public class MemoryCheckThread implements Configurable
{
	/**
	 * Upgrading the configuration between versions changes nothing here.
	 */
	public void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}
}
