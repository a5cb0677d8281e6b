package PrineVel.PerformanceServices;

import java.util.Vector;

/**
 * The time stamps of one measured flow: each is key, source, comments, start and finish time.
 */
public class CwPerfObjectPool
{
	private Vector stamps = new Vector();
	private boolean deleteFlag;

	public synchronized void prepareObjectForTimeStamp(String key, String source, String comments, boolean timeStampFlag)
	{
		stamps.addElement(new Object[] { key, source, comments, Long.valueOf(now(timeStampFlag)), null });
	}

	/** Finishes the latest open stamp of that key. */
	public synchronized void addtimeStampedObject(String key, String source, String comments, boolean timeStampFlag)
	{
		for (int i = stamps.size() - 1; i >= 0; i--)
		{
			Object[] stamp = (Object[]) stamps.elementAt(i);
			if (stamp[0].equals(key) && stamp[4] == null)
			{
				stamp[4] = Long.valueOf(now(timeStampFlag));
				return;
			}
		}
	}

	public void setDeleteFlag(boolean deleteFlag)
	{
		this.deleteFlag = deleteFlag;
	}

	/** The native timer in nanoseconds, else the clock in milliseconds. */
	private static long now(boolean timeStampFlag)
	{
		return timeStampFlag ? System.nanoTime() : System.currentTimeMillis();
	}
}
