/*
 * Tests Mailbox, a queue shared between threads. dequeue takes the next item, and peek reads it
 * while moving the read position past it without removing it. rewind returns the read position to
 * the front, so peeked items can be read again. A bounded mailbox counts slots until rewind frees
 * them, and drain waits until the last item has been read.
 */
package PrineVel.ThreadingServices;

import static org.junit.jupiter.api.Assertions.*;

import PrineVel.CxVector;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MailboxTest
{
	@Test
	void passesMessagesBetweenThreadsInOrder() throws Exception
	{
		Mailbox box = new Mailbox();
		Thread producer = new Thread(() -> {
			for (int i = 0; i < 5; i++)
				box.enqueue("t" + i);
		});
		producer.start();
		List<Object> got = new ArrayList<>();
		for (int i = 0; i < 5; i++)
			got.add(box.dequeue(true));
		producer.join();
		assertEquals(List.of("t0", "t1", "t2", "t3", "t4"), got);
	}

	@Test
	void emptyMailboxGivesNullUnlessBlocking() throws Exception
	{
		Mailbox box = new Mailbox();
		assertNull(box.dequeue(false));
		// Timed dequeues of -1 and of 50 ms both return null on an empty mailbox.
		assertNull(box.dequeue(-1L));
		assertNull(box.dequeue(50L));
		assertNull(box.peek(false));
	}

	@Test
	void boundedDepthCountsUnrewoundSlots() throws Exception
	{
		Mailbox box = new Mailbox(2);
		assertEquals(Mailbox.ENQUEUE_SUCCEED, box.enqueue("a"));
		assertEquals(Mailbox.ENQUEUE_SUCCEED, box.enqueue("b"));
		assertEquals(Mailbox.ENQUEUE_FAIL, box.enqueue("c"));
		// Dequeuing alone frees no slot; after rewind, the third enqueue succeeds.
		box.dequeue(false);
		assertEquals(Mailbox.ENQUEUE_FAIL, box.enqueue("c"));
		box.rewind();
		assertEquals(Mailbox.ENQUEUE_SUCCEED, box.enqueue("c"));

		CxVector preloaded = new CxVector();
		preloaded.addElement("x");
		preloaded.addElement("y");
		preloaded.addElement("z");
		// Preloading three items into a depth-2 mailbox is accepted, but any further enqueue
		// fails; x comes out first.
		Mailbox full = new Mailbox(preloaded, 2);
		assertEquals(Mailbox.ENQUEUE_FAIL, full.enqueue("w"));
		assertEquals("x", full.dequeue(false));
	}

	@Test
	void peekAdvancesAndDeleteLeavesGapUntilRewind() throws Exception
	{
		Mailbox box = new Mailbox();
		box.enqueue("p1");
		box.enqueue("p2");
		box.enqueue("p3");
		// Trace: peek passes p1, dequeue takes p2, and p3 is deleted, so nothing is left ahead.
		// After rewind only p1 remains, and a deleted name that is absent is ignored.
		assertEquals("p1", box.peek(false));
		assertEquals("p2", box.dequeue(false));
		box.delete("p3");
		box.delete("absent");
		assertNull(box.dequeue(false));
		box.rewind();
		assertEquals("p1", box.dequeue(false));
		assertNull(box.dequeue(false));
	}

	@Test
	void drainReturnsOnceLastItemIsRead() throws Exception
	{
		Mailbox box = new Mailbox();
		box.enqueue("d1");
		box.enqueue("d2");
		Thread drainer = new Thread(box::drain);
		drainer.start();
		// The drainer must be waiting before the items are read, or drain could return early for
		// another reason.
		while (drainer.getState() != Thread.State.WAITING)
			Thread.sleep(5);
		// Dequeuing d1 and peeking d2 reads every item, which is enough to release the drainer.
		box.dequeue(false);
		box.peek(false);
		drainer.join(2000);
		assertFalse(drainer.isAlive());

		// a consumer takes the last item while another waits idle: the drainer is woken as well
		Mailbox shared = new Mailbox();
		for (int i = 0; i < 2; i++)
		{
			Thread consumer = new Thread(() -> {
				try
				{
					shared.dequeue(true);
				}
				catch (InterruptedException e)
				{
				}
			});
			// Daemon threads, because one consumer stays blocked on the empty mailbox after the
			// test ends.
			consumer.setDaemon(true);
			consumer.start();
			while (consumer.getState() != Thread.State.WAITING)
				Thread.sleep(5);
		}
		Thread enqueueAndDrain = new Thread(() -> {
			// Holding shared's monitor across both calls keeps the enqueue and the start of drain
			// together on this thread. The test then expects drain to return once a woken consumer
			// has taken the item.
			synchronized (shared)
			{
				shared.enqueue("last");
				shared.drain();
			}
		});
		enqueueAndDrain.setDaemon(true);
		enqueueAndDrain.start();
		enqueueAndDrain.join(2000);
		assertFalse(enqueueAndDrain.isAlive());
	}
}
