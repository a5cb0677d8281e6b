/*
 * Takes part in configuration upgrades; its upgradeConfig changes nothing between any two
 * versions.
 */
package PrineVel.Messaging.Http;

import PrineVel.Configurable;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * The HTTP settings of the messaging.
 */
public class CwHttpConfig implements Configurable
{
	public void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}
}
