package PrineVel;

import PrineVel.Exceptions.EncryptionException;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * One [section] of the configuration file: its attributes in file order. Encrypted attributes are
 * kept as cipher text and decrypted on reading with the INSTALLID of the global configuration.
 */
public class CxConfigObject
{
	private String name;
	private CxHashMap values = new CxHashMap();
	private Set encrypted = new HashSet();

	public CxConfigObject(String sectionName)
	{
		name = sectionName;
	}

	public String getName()
	{
		return name;
	}

	public Enumeration getAttrs()
	{
		return Collections.enumeration(values.keySet());
	}

	public String getAttrValue(String attrName) throws CxConfigException
	{
		return getAttrValue(attrName, false);
	}

	/**
	 * @param raw for an encrypted attribute, whether to return the stored cipher text
	 * @exception CxConfigException for a missing attribute; CxConfigDecryptionFailureException
	 *                when the value cannot be decrypted
	 */
	public String getAttrValue(String attrName, boolean raw) throws CxConfigException
	{
		String value = (String) values.get(attrName);
		if (value == null)
			throw new CxConfigException(CxContext.msgs.generateMsg(13, 7, attrName, name));
		if (raw || !encrypted.contains(attrName))
			return value;
		try
		{
			return new CxEncryptJavaInterface().decrypt(value, installID());
		}
		catch (Exception e)
		{
			throw new CxConfigDecryptionFailureException(CxContext.msgs.generateMsg(14, 7, attrName, name, e.toString()));
		}
	}

	public boolean isEncrypted(String attrName) throws CxConfigException
	{
		getAttrValue(attrName, true);
		return encrypted.contains(attrName);
	}

	public void setAttrNameValue(String attrName, String value)
	{
		values.put(attrName, value);
		encrypted.remove(attrName);
	}

	/** Stores the value as given; encryptedValue tells whether it is cipher text. */
	public void setEncryptedAttrNameValue(String attrName, String value, boolean encryptedValue)
	{
		values.put(attrName, value);
		if (encryptedValue)
			encrypted.add(attrName);
		else
			encrypted.remove(attrName);
	}

	/** Stores the plain value, encrypted under the INSTALLID of the global configuration if encrypt is set. */
	public void setEncryptAttrNameValue(String attrName, String plainValue, boolean encrypt) throws CxConfigException
	{
		if (!encrypt)
		{
			setAttrNameValue(attrName, plainValue);
			return;
		}
		try
		{
			setEncryptedAttrNameValue(attrName, new CxEncryptJavaInterface().encrypt(plainValue, installID()), true);
		}
		catch (EncryptionException e)
		{
			throw new CxConfigException(e.getExceptionObject());
		}
	}

	public void removeAttrNameValue(String attrName)
	{
		values.remove(attrName);
		encrypted.remove(attrName);
	}

	private static String installID() throws CxConfigException
	{
		if (CxContext.config == null)
			throw new CxConfigException(CxContext.msgs.generateMsg(10, 7, CxConfig.CONFIG_FILE_SUBSYTEM_NAME));
		return CxContext.config.getAttrValue(CxConfig.CONFIG_FILE_SUBSYTEM_NAME, CxConfig.CONFIG_FILE_FILEKEY);
	}
}
