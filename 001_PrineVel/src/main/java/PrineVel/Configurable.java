package PrineVel;

import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * A part with settings in the configuration file; CxConfig.upgrade() lets each carry its settings
 * from the file's version to the new one.
 */
public interface Configurable
{
	void upgradeConfig(CxVersion from, CxVersion to) throws CxUpgradeFailureException;
}
