package Server.TransactionServices;

import PrineVel.Configurable;
import PrineVel.CxVersion;
import PrineVel.EncryptInterface;
import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * The transaction of a collaboration.
 */
public class TransactionContext implements Configurable, EncryptInterface
{
	public void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}

	/** No password of its own in the configuration file. */
	public void encryptAttribute()
	{
	}
}
