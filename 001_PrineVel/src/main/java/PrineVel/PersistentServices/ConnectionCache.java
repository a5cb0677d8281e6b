/*
 * Takes part in configuration upgrades; its upgradeConfig changes nothing between any two
 * versions.
 */
package PrineVel.PersistentServices;

import PrineVel.Configurable;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * The cache of database connections.
 */
public class ConnectionCache implements Configurable
{
	public void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}
}
