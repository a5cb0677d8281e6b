package PrineVel;

import java.io.File;

public class FormatFileName
{
	/** The name with either kind of path separator turned into this platform's. */
	public static String getLocalFileName(String fileName)
	{
		return fileName.replace('/', File.separatorChar).replace('\\', File.separatorChar);
	}
}
