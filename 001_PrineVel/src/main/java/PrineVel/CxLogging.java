/*
 * Writes time-stamped log lines to a file or to stdout; every logMsg overload ends in the
 * synchronized text form, so whole lines from different threads do not mix.
 */
package PrineVel;

import PrineVel.Exceptions.CxUpgradeFailureException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The log file: each entry is one time-stamped line. When the file cannot be opened the entries
 * go to stdout.
 */
public class CxLogging implements Configurable
{
	private PrintStream out;

	public CxLogging()
	{
		out = System.out;
	}

	public CxLogging(String fileName, boolean append)
	{
		try
		{
			// Autoflush is on, so each println reaches the file at once.
			out = new PrintStream(new FileOutputStream(fileName, append), true);
		}
		catch (IOException e)
		{
			// out must point to stdout before this call, because logMsg writes to out.
			out = System.out;
			logMsg("Cannot open log file " + fileName + ": " + e);
		}
	}

	public static void logStdOut(String text)
	{
		System.out.println(text);
	}

	public synchronized void logMsg(String text)
	{
		out.println("[Time: " + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS").format(new Date())
			+ "] [Thread: " + Thread.currentThread().getName() + "] " + text);
	}

	public void logMsg(CxExceptionObject msg)
	{
		logMsg(msg.getFormattedMsg());
	}

	public synchronized void logMsg(Throwable t)
	{
		logMsg(t.toString());
		// The lock is held across both calls, so the stack trace stays right after its own line.
		t.printStackTrace(out);
	}

	public void logMsg(int msgNumber, String owner, int msgType, String text)
	{
		logMsg(new CxExceptionObject(owner, msgNumber, msgType, text));
	}

	public void upgradeConfig(CxVersion from, CxVersion to)
		throws CxUpgradeFailureException
	{}
}
