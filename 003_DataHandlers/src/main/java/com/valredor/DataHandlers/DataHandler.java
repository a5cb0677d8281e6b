package com.valredor.DataHandlers;

import AppSide_Connector.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Hashtable;

/**
 * Base of the data handlers, which turn text into business objects and back. A handler is
 * configured by options: the simple attributes of a configuration business object.
 */
public abstract class DataHandler implements Serializable
{
	private Hashtable options = new Hashtable();

	/**
	 * Returns the option's value, or "" if it is not set. CxIgnore and CxBlank default to the
	 * ignore and blank values.
	 */
	public String getOption(String name)
	{
		String value = (String) options.get(name);
		if (value != null)
			return value;
		if (name.equals("CxIgnore"))
			return JavaConnectorUtil.getIgnoreValue();
		if (name.equals("CxBlank"))
			return JavaConnectorUtil.getBlankValue();
		return "";
	}

	/**
	 * Each simple attribute of the configuration business object sets the option of its name,
	 * to its value or else its default. Options it leaves unset keep their values.
	 */
	public void setupOptions(BusinessObjectInterface config) throws CxObjectNoSuchAttributeException
	{
		for (int i = 0; i < config.getAttrCount(); i++)
		{
			CxObjectAttr attr = config.getAttrDesc(i);
			if (!attr.isObjectType())
			{
				String value = (String) config.getAttrValue(i);
				if (value == null || value.equals(JavaConnectorUtil.getIgnoreValue()))
					value = config.getDefaultAttrValue(attr.getName());
				if (value != null)
					options.put(attr.getName(), value);
			}
		}
	}

	/**
	 * Writes the message to standard error when its level is at most the TraceLevel option
	 * (1 errors, 4 entering and leaving methods, 5 details; unset traces nothing).
	 */
	public void traceWrite(String msg, int level)
	{
		String traceLevel = (String) options.get("TraceLevel");
		if (traceLevel != null && level <= Integer.parseInt(traceLevel.trim()))
			System.err.println(getClass().getName() + ": " + msg);
	}

	/**
	 * Finds the name of the business object the data holds, without consuming the reader; null
	 * when the base cannot tell.
	 */
	public String getBOName(Reader reader) throws Exception
	{
		return null;
	}

	public BusinessObjectInterface getBO(String data, Object config) throws Exception
	{
		return getBO(new StringReader(data), config);
	}

	public abstract BusinessObjectInterface getBO(Reader reader, Object config) throws Exception;

	public abstract void getBO(Reader reader, BusinessObjectInterface bo, Object config) throws Exception;

	public abstract String getStringFromBO(BusinessObjectInterface bo, Object config) throws Exception;

	public abstract InputStream getStreamFromBO(BusinessObjectInterface bo, Object config) throws Exception;
}
