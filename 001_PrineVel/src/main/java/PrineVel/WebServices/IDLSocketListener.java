package PrineVel.WebServices;

import PrineVel.Configurable;
import PrineVel.CxVersion;
import PrineVel.EncryptInterface;
import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * Listens on a socket for web service requests.
 */
public class IDLSocketListener implements Configurable, EncryptInterface
{
	public void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}

	/** No password of its own in the configuration file. */
	public void encryptAttribute()
	{
	}
}
