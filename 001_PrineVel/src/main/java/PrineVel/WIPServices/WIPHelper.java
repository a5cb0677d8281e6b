package PrineVel.WIPServices;

import PrineVel.Configurable;
import PrineVel.CxVersion;
import PrineVel.EncryptInterface;
import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * Coordinates the keys of work in progress.
 */
public class WIPHelper implements Configurable, EncryptInterface
{
	public void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}

	/** No password of its own in the configuration file. */
	public void encryptAttribute()
	{
	}
}
