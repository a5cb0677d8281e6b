/*
 * Tests IdlMonitorManager.IpollMonitors, which finds a member of a domain in DomainStateManager by
 * its numeric id and returns one MonitorValue per requested name. A member's monitors can be
 * groups with nested values, typed leaves, raw strings, and IndirectGetMonitor entries that name a
 * getter called on the member. The static setup registers one Member that all tests share. show
 * renders a value tree with its elements sorted.
 */
package PrineVel.SystemManagement;

import static org.junit.jupiter.api.Assertions.*;

import IdlStubs.ICwServerException;
import IdlStubs.MonitorValue;
import IdlStubs.RequiredMonitorNames;
import PrineVel.CxContext;
import PrineVel.CxMsgFormat;

import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IdlMonitorManagerTest
{
	/** A member with the kinds of getter an IndirectGetMonitor can name. */
	public static class Member extends DomainMember
	{
		public Member()
		{
			super("M", null, 2);
		}

		public String getText()
		{
			return "text";
		}

		public Monitor getAgents()
		{
			GroupMonitor g = new GroupMonitor("Agents");
			g.value.put("a1", new LongMonitor("a1", 5L));
			return g;
		}

		/**
		 * An int getter. The poll shows count with an empty value, unlike the String and Monitor
		 * getters.
		 */
		public int getCount()
		{
			return 3;
		}
	}

	/** A member whose poll waits at a gate, so that another poll can run meanwhile. */
	public static class GatedMember extends Member
	{
		/**
		 * reached tells the test that a poll is inside getValue; open lets that poll continue.
		 */
		CountDownLatch reached = new CountDownLatch(1);
		CountDownLatch open = new CountDownLatch(1);

		/**
		 * Blocks between the two latches, so the test controls how long the first poll stays
		 * inside this member.
		 */
		public Object getValue(String name) throws Exception
		{
			reached.countDown();
			open.await();
			return super.getValue(name);
		}

		public String getText()
		{
			return "gated";
		}
	}

	static DomainStateManager dsm = new DomainStateManager();
	static IdlMonitorManager manager = new IdlMonitorManager(dsm);
	/**
	 * Id of the shared Member in domain D, filled by setUp.
	 */
	static int id;

	@BeforeAll
	static void setUp()
	{
		CxContext.msgs = new CxMsgFormat("none.txt", "");
		Member m = new Member();
		GroupMonitor grp = new GroupMonitor("Grp");
		grp.value.put("i", new IntMonitor("i", 7));
		grp.value.put("s", new StringMonitor("s"));
		grp.value.put("raw", "rawString");
		grp.value.put("text", new IndirectGetMonitor("text", "getText"));
		grp.value.put("agents", new IndirectGetMonitor("agents", "getAgents"));
		grp.value.put("count", new IndirectGetMonitor("count", "getCount"));
		m.addMonitor(grp);
		m.addMonitor(new LongMonitor("Leaf", 8L));
		m.addMonitor(new IndirectGetMonitor("Up", "getText"));
		id = dsm.addMember("D", m);
	}

	static MonitorValue[] poll(String... names) throws ICwServerException
	{
		RequiredMonitorNames[] req = new RequiredMonitorNames[names.length];
		for (int i = 0; i < names.length; i++)
			req[i] = new RequiredMonitorNames(names[i]);
		return manager.IpollMonitors("D", String.valueOf(id), req);
	}

	static String show(MonitorValue v)
	{
		// Values with no elements are leaves. Groups are sorted by name so that expected strings
		// do not depend on the order the elements come back in.
		if (v.MonitorElements.length == 0)
			return v.name + "=" + v.value;
		MonitorValue[] e = v.MonitorElements.clone();
		Arrays.sort(e, Comparator.comparing((MonitorValue x) -> x.name));
		String s = v.name + "{";
		for (MonitorValue x : e)
			s += show(x) + ";";
		return s + "}";
	}

	@Test
	void pollsGroupsLeavesAndGettersOfTheMember() throws Exception
	{
		// Two rounds show that a poll does not change what the next poll sees.
		for (int round = 0; round < 2; round++)
		{
			MonitorValue[] got = poll("Grp", "Leaf", "Up", "Nope");
			// The StringMonitor with no value and the int getter both show as empty. The raw
			// string is passed through, and the Monitor from getAgents becomes a nested group.
			assertEquals("Grp{agents{a1=5;};count=;i=7;raw=rawString;s=;text=text;}", show(got[0]));
			assertEquals("Leaf=8", show(got[1]));
			assertEquals("Up=text", show(got[2]));
			// An unknown name yields an entry with an empty value instead of an exception.
			assertEquals("Nope=", show(got[3]));
		}
	}

	@Test
	void concurrentPollsEachReadTheirOwnMember() throws Exception
	{
		GatedMember gated = new GatedMember();
		GroupMonitor grp = new GroupMonitor("Gated");
		grp.value.put("text", new IndirectGetMonitor("text", "getText"));
		gated.addMonitor(grp);
		String gatedId = String.valueOf(dsm.addMember("D", gated));
		// A one-slot array so that the lambda can hand its result back to the test thread.
		MonitorValue[][] got = new MonitorValue[1][];
		Thread first = new Thread(() -> {
			try
			{
				got[0] = manager.IpollMonitors("D", gatedId, new RequiredMonitorNames[] { new RequiredMonitorNames("Gated") });
			}
			catch (ICwServerException e)
			{
			}
		});
		first.start();
		// Proceeds only once the first poll has entered the gated member's getValue.
		gated.reached.await();
		Thread second = new Thread(() -> {
			try
			{
				poll("Leaf");
			}
			catch (ICwServerException e)
			{
			}
		});
		second.start();
		// Waits until the second poll is blocked, or has already finished, before releasing the
		// first.
		while (second.isAlive() && second.getState() != Thread.State.BLOCKED)
			Thread.sleep(5);
		gated.open.countDown();
		first.join();
		second.join();
		// The first poll still reports the gated member's getter, even though another member was
		// polled meanwhile.
		assertEquals("Gated{text=gated;}", show(got[0][0]));
	}

	@Test
	void badOrUnknownMemberIsAServerException()
	{
		RequiredMonitorNames[] req = { new RequiredMonitorNames("Leaf") };
		// A non-numeric id gives 26001. An unknown id, or a known id under another domain, gives
		// 26013.
		assertEquals(26001, assertThrows(ICwServerException.class,
			() -> manager.IpollMonitors("D", "x", req)).msgNumber);
		assertEquals(26013, assertThrows(ICwServerException.class,
			() -> manager.IpollMonitors("D", "999", req)).msgNumber);
		assertEquals(26013, assertThrows(ICwServerException.class,
			() -> manager.IpollMonitors("E", String.valueOf(id), req)).msgNumber);
	}
}
