package PrineVel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The message file: one message a line, "NUMBER text", where {1}..{n} stand for the arguments
 * and lines starting with '#' are comments. A file for the global locale (name_locale.ext) is
 * read instead when it exists. A missing file or an unknown number still gives a message: the
 * number and its arguments.
 */
public class CxMsgFormat
{
	/** Messages of this type are written to the global log as soon as they are generated. */
	public static final int LOGGED_ON_GENERATE = 8;

	private Map messages = new HashMap();

	public CxMsgFormat(String msgFileName, String mdfFileName)
	{
		read(localized(msgFileName));
		if (mdfFileName != null && !mdfFileName.equals(""))
			read(localized(mdfFileName));
	}

	private static String localized(String fileName)
	{
		int dot = fileName.lastIndexOf('.');
		if (dot <= fileName.lastIndexOf(File.separatorChar))
			dot = fileName.length();
		String name = fileName.substring(0, dot) + "_" + CxContext.getGlobalLocale() + fileName.substring(dot);
		return new File(name).exists() ? name : fileName;
	}

	private void read(String fileName)
	{
		try (BufferedReader in = new BufferedReader(
			new InputStreamReader(new FileInputStream(fileName), StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				line = line.trim();
				int blank = line.indexOf(' ');
				if (line.startsWith("#") || blank < 0)
					continue;
				try
				{
					messages.put(Integer.valueOf(line.substring(0, blank)), line.substring(blank + 1).trim());
				}
				catch (NumberFormatException e)
				{
				}
			}
		}
		catch (IOException e)
		{
			// no file: every message falls back to its number and arguments
		}
	}

	public CxExceptionObject generateMsg(int msgNumber, int msgType, String... args)
	{
		String text = (String) messages.get(Integer.valueOf(msgNumber));
		if (text == null)
		{
			text = "Message " + msgNumber;
			for (int i = 0; i < args.length; i++)
				text += (i == 0 ? ": " : ", ") + args[i];
		}
		else
		{
			for (int i = 0; i < args.length; i++)
				text = text.replace("{" + (i + 1) + "}", String.valueOf(args[i]));
			text = text.replaceAll(" ?\\{[0-9]+\\}", "");
		}
		CxExceptionObject msg = new CxExceptionObject("", msgNumber, msgType, text);
		if (msgType == LOGGED_ON_GENERATE && CxContext.log != null)
			CxContext.log.logMsg(msg);
		return msg;
	}

	public CxExceptionObject generateMsg(int msgNumber, int msgType, CxVector args)
	{
		String[] strings = new String[args.size()];
		for (int i = 0; i < strings.length; i++)
			strings[i] = String.valueOf(args.elementAt(i));
		return generateMsg(msgNumber, msgType, strings);
	}

	/** A message whose text is given, not looked up. */
	public CxExceptionObject generateMsg(String text, int msgType)
	{
		return new CxExceptionObject("", 0, msgType, text);
	}
}
