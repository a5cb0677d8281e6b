/*
 * Holds a version string that the constructor has checked.
 */
package PrineVel;

import PrineVel.Exceptions.CxVersionFormatException;

import java.io.Serializable;

/**
 * A version number of dot-separated numbers, such as "3.1.2".
 */
public class CxVersion implements Serializable
{
	private String version;

	/**
	 * "3.1.2" passes, while "3.", ".1" or "3..1" throw with message type 6.
	 */
	public CxVersion(String version) throws CxVersionFormatException
	{
		if (!version.matches("[0-9]+(\\.[0-9]+)*"))
			throw new CxVersionFormatException(new CxExceptionObject("", 0, 6, "Bad version number: " + version));
		this.version = version;
	}

	public String toString()
	{
		return version;
	}
}
