package PrineVel;

import java.io.Serializable;

/**
 * The definition of one attribute of a business object type: name, type, cardinality, application
 * text and default value. A type that is not one of the simple types names a business object type.
 */
public class CxObjectAttr implements Serializable
{
	/** The simple attribute types; every other type name is a business object type. */
	public static final String[] SIMPLE_TYPES =
		{ "String", "Integer", "Long", "Float", "Double", "Boolean", "Date", "LongText" };

	private String name;
	private String typeName;
	private boolean multipleCard;
	private String appText;
	private String defaultValue;

	public CxObjectAttr(String name, String typeName, boolean multipleCard, String appText, String defaultValue)
	{
		this.name = name;
		this.typeName = typeName;
		this.multipleCard = multipleCard;
		this.appText = (appText == null) ? "" : appText;
		this.defaultValue = defaultValue;
	}

	public String getName()
	{
		return name;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public boolean isObjectType()
	{
		for (int i = 0; i < SIMPLE_TYPES.length; i++)
		{
			if (SIMPLE_TYPES[i].equals(typeName))
			{
				return false;
			}
		}
		return true;
	}

	public boolean isMultipleCard()
	{
		return multipleCard;
	}

	/** @return the application text, "" if the definition gives none */
	public String getAppText()
	{
		return appText;
	}

	/** @return the default value, null if the definition gives none */
	public String getDefaultValue()
	{
		return defaultValue;
	}
}
