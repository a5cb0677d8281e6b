package PrineVel;

import java.io.Serializable;

/**
 * One message of the message file, filled in: who raised it, its number, its type (severity) and
 * its text. Exceptions carry it and the log writes it.
 */
public class CxExceptionObject implements Serializable
{
	private static final String[] TYPE_NAMES =
		{ "Info", "Trace", "Warning", "Info", "Info", "Info", "Error", "Fatal Error", "Internal Error" };

	private String owner;
	private int msgNumber;
	private int msgType;
	private String msg;

	public CxExceptionObject(String owner, int msgNumber, int msgType, String msg)
	{
		this.owner = owner;
		this.msgNumber = msgNumber;
		this.msgType = msgType;
		this.msg = msg;
	}

	/** The message text alone. */
	public String getMsg()
	{
		return msg;
	}

	/** The message with its type, number and owner, as the log writes it. */
	public String getFormattedMsg()
	{
		String type = (msgType >= 0 && msgType < TYPE_NAMES.length) ? TYPE_NAMES[msgType] : "Info";
		return "[Type: " + type + "] [MsgID: " + msgNumber + "]"
			+ (owner == null || owner.equals("") ? "" : " [System: " + owner + "]")
			+ " [Mesg: " + msg + "]";
	}
}
