/*
 * Holds one business-object attribute: the object's name, type and type version, the attribute's
 * name and type, and a Vector of delimiters. Both argument constructors route every value through
 * the setters, and the four-argument form leaves type and version null. The getters for object
 * name, type, version and attribute type turn null into an empty string, while getAttrName and
 * getDelimiters return the stored value unchanged.
 */
package Model;

import java.util.Vector;

public class BOAttrib
{
	private String strBOName;
	private String strBOType;
	private String strBOTypeVersion;
	private String strAttrName;
	private String strAttrType;     //stored in upper case
	private Vector rDelimiters;
	
	public BOAttrib(String strBOName, String strAttrName, String strAttrType, Vector rDelimiters)
	{
		this (strBOName, null, null, strAttrName, strAttrType, rDelimiters);
	}
	public BOAttrib(String strBOName, String strBOType, String strBOTypeVersion, String strAttrName, String strAttrType, Vector rDelimiters)
	{
		setBOName(strBOName);
		setBOType(strBOType);
		setBOTypeVersion(strBOTypeVersion);
		setAttrName(strAttrName);
		setType(strAttrType);
		setDelimiters(rDelimiters);
	}
	public BOAttrib()
	{
	}

	public void setBOName(String strBOName)
	{
		this.strBOName = strBOName;
	}
	public void setBOType(String strBOType)
	{
		this.strBOType = strBOType;
	}
	public void setBOTypeVersion(String strBOTypeVersion)
	{
		this.strBOTypeVersion = strBOTypeVersion;
	}
	public void setAttrName(String strAttrName)
	{
		this.strAttrName = strAttrName;
	}
	public void setType(String strAttrType)
	{
		// The type is upper-cased before storing, so "string" is kept as "STRING"; a null argument
		// throws NullPointerException here, including from the six-argument constructor.
		strAttrType = strAttrType.toUpperCase();
		this.strAttrType = strAttrType;
	}
	public void setDelimiters(Vector rDelimiters)
	{
		this.rDelimiters = rDelimiters;
	}
	
	public String getBOName()
	{
		return (strBOName == null ? "" : strBOName);
	}
	public String getBOType()
	{
		return (strBOType == null ? "" : strBOType);
	}
	public String getBOTypeVersion()
	{
		return (strBOTypeVersion == null ? "" : strBOTypeVersion);
	}
	public String getAttrName()
	{
		return strAttrName;
	}
	public String getType()
	{
		return (strAttrType == null ? "" : strAttrType);
	}
	public Vector getDelimiters()
	{
		return rDelimiters;
	}
}
