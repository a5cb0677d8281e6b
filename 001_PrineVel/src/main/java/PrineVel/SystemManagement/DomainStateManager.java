package PrineVel.SystemManagement;

import PrineVel.CxContext;
import PrineVel.Exceptions.DomainStateException;

import java.util.Hashtable;

/**
 * Keeps the members of the system's domains and their state.
 */
public class DomainStateManager
{
	/** The members by domain name and member id ("domain/id"). */
	private Hashtable members = new Hashtable();
	private int lastMemberId = 0;

	public DomainStateManager()
	{
	}

	/**
	 * Adds a member to a domain; returns the id it is polled by.
	 */
	public synchronized int addMember(String assignedDomainName, DomainMember member)
	{
		lastMemberId++;
		members.put(assignedDomainName + "/" + lastMemberId, member);
		return lastMemberId;
	}

	public DomainMember getMember(String assignedDomainName, int memberId)
		throws DomainStateException
	{
		DomainMember member = (DomainMember) members.get(assignedDomainName + "/" + memberId);

		if (member == null)
		{
			throw new DomainStateException(CxContext.msgs.generateMsg(26013, 5,
				assignedDomainName, String.valueOf(memberId)));
		}
		return member;
	}

	/**
	 * Writes a line of a traced poll to the log.
	 */
	public void trace(String text)
	{
		if (CxContext.log != null)
		{
			CxContext.log.logMsg(text);
		}
	}
}
