package Collaboration;

import PrineVel.Configurable;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;

/**
 * Loads and runs the collaborations of the server.
 */
public class CollaborationManager implements Configurable
{
	public void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}
}
