package Server.RepositoryServices;

import PrineVel.Configurable;
import PrineVel.CxConfigDecryptionFailureException;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.EncryptInterface;
import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * An entity of the repository database, whose login is in the REPOSITORY section.
 */
public class RepositoryEntity implements Configurable, EncryptInterface
{
	public static final String SUBSYSTEM_NAME = "REPOSITORY";

	public void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}

	/** Encrypts the repository password under the current INSTALLID. */
	public void encryptAttribute() throws Exception
	{
		String password;
		try
		{
			password = CxContext.config.getAttrValue(SUBSYSTEM_NAME, "PASSWORD");
		}
		catch (CxConfigDecryptionFailureException e)
		{
			throw e;
		}
		catch (CxConfigException e)
		{
			// no repository password in this file
			return;
		}
		CxContext.config.setEncryptedAttrValue(SUBSYSTEM_NAME, "PASSWORD", password);
	}
}
