/*
 * Takes part in configuration upgrades; its upgradeConfig changes nothing between any two
 * versions.
 */
package PrineVel.Messaging;

import PrineVel.Configurable;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * The messaging driver of the server.
 */
public class MsgDriver implements Configurable
{
	public void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}
}
