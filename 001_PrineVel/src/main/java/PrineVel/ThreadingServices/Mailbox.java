package PrineVel.ThreadingServices;

import PrineVel.CxVector;

/**
 * A mailbox is used for passing events from one thread to another.<p>
 * </p>
 * A mailbox works somewhat like an in basket, in that a thread receives
 * events, in the order they were passed, from the mailbox.
 */
public class Mailbox
{
    /**
     * Read items stay in v as null slots until rewind; nextItem is the read cursor into it.
     */
    private CxVector v;
    private int status;
    private int nextItem;
    /**
     * Object returned when the item returned is a deleted item.
     */
    private static final Object DELETED_ITEM = null;

    private long maxQueueDepth;

    private boolean mailboxCurrentlyBlocking;

    public static final int ENQUEUE_SUCCEED = 0;
    public static final int ENQUEUE_FAIL = -1;

    /**
     * Constructs an empty mailbox with no limit for max queue depth.
     */
    public Mailbox()
    {
        // Long.MAX_VALUE exceeds any int size, so enqueue never reports full.
        this(Long.MAX_VALUE);
    }

    /**
     * Constructs a mailbox containing the elements in a vector of type CxVector
     * with no limit for max queue depth.
     * @param v the vector to load the mailbox with
     */
    public Mailbox(CxVector v)
    {
        this(v, Long.MAX_VALUE);
    }

    /**
     * Constructs a mailbox containing the elements in a vector with limit for
     * max queue depth.
     * @param v             the vector to load the mailbox with
     * @param maxQueueDepth the max number of messages that will be accepted be enqueue calls.
     */
    public Mailbox(CxVector v, long maxQueueDepth)
    {
        this.maxQueueDepth = maxQueueDepth;
        this.v = v;

        // The given vector is used directly; rewind drops any null entries in it and starts
        // reading from the first element.
        rewind();
    }

    /**
     * Constructs an empty mailbox with a limit for max queue depth.
     * @param maxQueueDepth the max number of messages that will be accepted be enqueue calls.
     */
    public Mailbox(long maxQueueDepth)
    {
        this.maxQueueDepth = maxQueueDepth;
        v = new CxVector();
        nextItem = 0;
    }

    /**
     * Enters an event at the end of the queue. If there was a thread waiting
     * for an event then that thread is awoken to receive the event.
     * @param wakeup  is the Object to queue.
     * @return ENQUEUE_SUCCEED, the queue accepted the message.
     * ENQUEUE_FAIL, the queue is at capacity, the message was
     * not added to the queue.
     */
    public synchronized int enqueue(Object wakeup)
    {
        // v.size() still counts consumed slots, so the mailbox can report full until rewind
        // removes them.
        if (v.size() >= maxQueueDepth)
        {
            return ENQUEUE_FAIL;
        }

        v.addElement(wakeup);
        // notify wakes one waiter, matching the one item added.
        notify();
        return ENQUEUE_SUCCEED;
    }

    /**
     * Get the next item from the queue. The item returned is remove from the
     * queue. To "pop" an item that doesn't need to be removed from the queue
     * @see Mailbox#peek
     * @param block is true, block the caller until an item becomes available.
     * If block is false and there is no item in the mailbox,
     * null is returned.
     * @return The next item in the mailbox. If no item was available
     * the return is null.
     * @throws InterruptedException
     */
    public Object dequeue(boolean block) throws InterruptedException
    {
        return getNext(block, true);
    }

    /**
     * Get the next item from the queue. The item returned is remove from the
     * queue. To "pop" an item that doesn't need to be removed from the queue
     * @see Mailbox#peek
     * @param timeout the number of milliseconds to block waiting for an object
     * before returning null. A value of 0 is blocking forever, a
     * greater than 0 is a timeout, a value less than 0 is don't
     * block and wait.
     * @return The next item in the mailbox. If no item was available
     * the return is null.
     * @throws InterruptedException
     */
    public Object dequeue(long timeout) throws InterruptedException
    {
        return getNext(timeout, true);
    }

    /**
     * Deletes a single event from the mailbox.
     *
     * null is left in the elements place, so the returned index values for
     * peek/dequeue are still consistent.  When a rewind is done, the memory
     * shrinks as gaps are removed.
     * @see Mailbox#rewind
     * @param obj  the Object to remove from the mailbox.
     */
    public synchronized void delete(Object obj)
    {
        int index = v.indexOf(obj);
        // Nulls the slot instead of removing it so nextItem keeps pointing at the same item;
        // an object not in the mailbox changes nothing.
        if (index != -1)
        {
            v.setElementAt(DELETED_ITEM, index);
        }
    }

    /**
     * Look at the next item in the mailbox. The item is not remove from the
     * mailbox.
     * @param block true, block the caller until an item becomes
     * available. If block is false and there is no item in the
     * mailbox, null is returned.
     * @return The next item in the mailbox. If no item was available the return is null.
     * @throws InterruptedException
     */
    public Object peek(boolean block) throws InterruptedException
    {
        return getNext(block, false);
    }

    /**
     * Returns the Mailbox to an unread Mailbox, so the mailbox can be re-read.
     * This method removes only deleted items.
     * @see Mailbox#delete
     */
    public synchronized void rewind()
    {
        // Walks backwards so removals do not shift indexes still to be visited.
        for (int i = v.size() - 1; i >= 0; i--)
        {
            // DELETED_ITEM is null, so items enqueued as null are dropped here too.
            if (v.elementAt(i) == DELETED_ITEM)
            {
                v.removeElementAt(i);
            }
        }

        v.trimToSize();
        // Reading restarts at the first surviving item, so earlier peeked items are returned
        // again.
        nextItem = 0;
    }

    /**
     * If an item is in the mailbox, then it is retrieved. If remove is true
     * then the item is removed from the mailbox.<p>
     * </p>
     * If block is false and no item is available a null object is returned.
     * Null may be a deleted item.
     * @param block Do a blocking thread on dequeue
     * @param remove true  to actually remove the item from the mailbox, false
     * to return the item, but not remove it from the mailbox.
     * @return The next item on the queue, or null if there is none.
     * @throws InterruptedException
     */
    private synchronized Object getNext(boolean block, boolean remove)
        throws InterruptedException
    {
        int size = -1;

        while (true)
        {
            size = v.size();
            // Checked again after each wait, since a wakeup does not guarantee an item is left for
            // this caller.
            if (size > nextItem)
            {
                break;
            }

            if (!block)
            {
                return null;
            }

            setMailboxCurrentlyBlocking();
            wait(); // blocking
            resetMailboxCurrentlyBlocking();
        }

        Object next = v.elementAt(nextItem);
        if (remove)
        {
            v.setElementAt(DELETED_ITEM, nextItem);
        }

        // The cursor advances even for peek, so successive peeks step through the queue.
        nextItem++;

        // Reading the last slot, by dequeue or peek, is the condition drain waits for.
        if (size == nextItem)   // did we read the last item
        {
            notifyAll();                    // wake up any drain() waiters
        }
        return next;
    }

    /**
     * If an item is in the mailbox, then it is retrieved. If remove is true
     * then the item is removed from the mailbox.<p>
     * </p>
     * If no item is available within 'timeout' milliseconds, a null object is
     * returned. Null may be a deleted item. If timeout is 0, then wait
     * indefinitely. If timeout is negative, then don't wait at all -- return
     * immediately.
     * @param timeout  Time, in milliseconds, to wait on the dequeue
     * @param remove   true  to actually remove the item from the mailbox, false
     * to return the item, but not remove it from the mailbox.
     * @return The next item on the queue, or null if there is none.
     * @throws InterruptedException
     */
    private synchronized Object getNext(long timeout, boolean remove)
        throws InterruptedException
    {
        int size = -1;
        Object next;

        for (;;)
        {
            size = v.size();
            if (size > nextItem)
            {
                break;
            }

            if (timeout < 0)
            {
                return null;
            }

            setMailboxCurrentlyBlocking();
            // wait(0) has no limit, so a zero timeout keeps looping until an item arrives.
            wait(timeout); // blocking
            resetMailboxCurrentlyBlocking();

            // A positive timeout waits once; if nothing is there afterwards null is returned, even
            // if woken before the full time passed.
            if (timeout > 0)
            {
                size = v.size();
                if (size > nextItem)
                {
                    break;
                }
                return null;
            }
        }

        next = v.elementAt(nextItem);
        if (remove)
        {
            v.setElementAt(DELETED_ITEM, nextItem);
        }

        nextItem++;

        if (size == nextItem)   // did we read the last item
        {
            notifyAll();                    // wake up any drain() waiters
        }
        return next;
    }

    private synchronized void setMailboxCurrentlyBlocking()
    {
        mailboxCurrentlyBlocking = true;
    }

    private synchronized void resetMailboxCurrentlyBlocking()
    {
        mailboxCurrentlyBlocking = false;
    }

    public synchronized boolean isMailboxCurrentlyBlocking()
    {
        return this.mailboxCurrentlyBlocking;
    }

    /**
     * Drains the mailbox.
     */
    public synchronized void drain()
    {
        int size = -1;

        // Returns once every enqueued item has been read by dequeue or peek; interrupts are
        // swallowed and waiting continues.
        while (true)
        {
            size = v.size();
	    if (!(size > nextItem))
            {
                break;
            }
            try
            {
                wait();
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    protected synchronized long getMaxQueueDepth()
    {
        return maxQueueDepth;
    }

    protected synchronized void setMaxQueueDepth(long maxQueueDepth)
    {
        this.maxQueueDepth = maxQueueDepth;
    }
}
