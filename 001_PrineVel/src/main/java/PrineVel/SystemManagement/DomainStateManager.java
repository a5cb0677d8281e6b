package PrineVel.SystemManagement;

/**
 * Keeps the members of the system's domains and their state.
 */
public class DomainStateManager
{
	public DomainStateManager()
	{
	}
}
