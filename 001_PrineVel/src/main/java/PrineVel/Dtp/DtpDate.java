package PrineVel.Dtp;

import PrineVel.Exceptions.DtpDateException;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A date, written in a format of letters: Y year, M month, D day, h hour, m minute, s second.
 */
public class DtpDate
{
	private Date date = new Date();

	/** For example toString("YMDhms") gives "20261217205032". */
	public String toString(String format) throws DtpDateException
	{
		StringBuffer pattern = new StringBuffer();
		for (int i = 0; i < format.length(); i++)
		{
			int letter = "YMDhms".indexOf(format.charAt(i));
			if (letter < 0)
				throw new DtpDateException("Unknown date format letter in " + format);
			pattern.append(new String[] { "yyyy", "MM", "dd", "HH", "mm", "ss" }[letter]);
		}
		return new SimpleDateFormat(pattern.toString()).format(date);
	}
}
