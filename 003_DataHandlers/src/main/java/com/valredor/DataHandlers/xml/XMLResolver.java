package com.valredor.DataHandlers.xml;

import AppSide_Connector.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;

import com.valredor.DataHandlers.DataHandler;
import com.valredor.DataHandlers.Exceptions.MalformedDataException;

import java.util.Stack;

import org.apache.xerces.parsers.SAXParser;
import org.apache.xerces.xni.Augmentations;
import org.apache.xerces.xni.XMLString;
import org.apache.xerces.xni.XNIException;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.LexicalHandler;

/**
 * Fills a business object from the SAX events of an XML document, the reverse of the XML data
 * handler's writer. The given business object stands for the document itself: its object
 * attributes match elements by the app text name of the child type, its simple attributes match
 * elements by their own app text name (type pcdata or cdata); XML attributes go to the simple
 * attributes of type attribute with the same BO attribute name, and text written straight into
 * an element goes to its notag attribute. The XML declaration and other processing
 * instructions, the DOCTYPE and comments go to the next attributes of type pi, doctype and
 * comment that have no value yet, in the form the writer puts between "<?" and "?>", "<!" and
 * ">", "<!-- " and " -->". Errors reach the caller wrapped in SAXException.
 */
public class XMLResolver extends HandlerBase implements LexicalHandler
{
	/**
	 * The Xerces SAX parser, which also reports the document's XML declaration, as the processing
	 * instruction it looks like.
	 */
	public static class Parser extends SAXParser
	{
		public void xmlDecl(String version, String encoding, String standalone, Augmentations augs) throws XNIException
		{
			super.xmlDecl(version, encoding, standalone, augs);
			String data = "version=\"" + version + "\""
				+ ((encoding != null) ? " encoding=\"" + encoding + "\"" : "")
				+ ((standalone != null) ? " standalone=\"" + standalone + "\"" : "");
			processingInstruction("xml", new XMLString(data.toCharArray(), 0, data.length()), augs);
		}
	}

	/**
	 * One open element: the simple attribute of bo whose text it holds (attr >= 0), or the child
	 * business object bo that goes into the parent's attribute parentAttr (attr = -1).
	 */
	private static class Frame
	{
		BusinessObjectInterface bo;
		int attr;
		int parentAttr;
		StringBuffer text = new StringBuffer();

		Frame(BusinessObjectInterface bo, int attr, int parentAttr)
		{
			this.bo = bo;
			this.attr = attr;
			this.parentAttr = parentAttr;
		}
	}

	private DataHandler dh;
	private Stack frames = new Stack();

	public XMLResolver(BusinessObjectInterface boi, DataHandler dh)
	{
		this.dh = dh;
		frames.push(new Frame(boi, -1, -1));
	}

	public void startElement(String name, AttributeList atts) throws SAXException
	{
		Frame parent = (Frame) frames.peek();
		try
		{
			if (parent.attr >= 0)
				throw new MalformedDataException("Element " + name + " found inside text element "
					+ parent.bo.getAttrName(parent.attr) + " of BO " + parent.bo.getName());
			BusinessObjectInterface bo = parent.bo;
			for (int i = 0; i < bo.getAttrCount(); i++)
			{
				CxObjectAttr attrDesc = bo.getAttrDesc(i);
				if (attrDesc.isObjectType())
				{
					BusinessObjectInterface child = JavaConnectorUtil.createBusinessObject(attrDesc.getTypeName());
					if (name.equals(getXmlName(child.getAppText())))
					{
						dh.traceWrite("Element " + name + " starts a child of type " + attrDesc.getTypeName(), 5);
						for (int j = 0; j < atts.getLength(); j++)
							setXmlAttribute(child, atts.getName(j), atts.getValue(j));
						frames.push(new Frame(child, -1, i));
						return;
					}
				}
				else if (name.equals(getXmlName(attrDesc.getAppText()))
						&& !"attribute".equals(getXmlType(attrDesc.getAppText())))
				{
					frames.push(new Frame(bo, i, -1));
					return;
				}
			}
			throw new MalformedDataException("Element " + name + " matches no attribute of BO " + bo.getName());
		}
		catch (Exception e)
		{
			throw new SAXException(e);
		}
	}

	public void endElement(String name) throws SAXException
	{
		Frame frame = (Frame) frames.pop();
		try
		{
			if (frame.attr >= 0)
			{
				frame.bo.setAttrValue(frame.attr, frame.text.toString());
			}
			else
			{
				setNotagText(frame.bo, frame.text.toString().trim());
				((Frame) frames.peek()).bo.setAttrValue(frame.parentAttr, frame.bo);
			}
		}
		catch (Exception e)
		{
			throw new SAXException(e);
		}
	}

	public void characters(char[] ch, int start, int length)
	{
		((Frame) frames.peek()).text.append(ch, start, length);
	}

	public void processingInstruction(String target, String data) throws SAXException
	{
		setFirstFree("pi", (data.length() > 0) ? target + " " + data : target);
	}

	public void startDTD(String name, String publicId, String systemId) throws SAXException
	{
		String externalId = (publicId != null) ? " PUBLIC \"" + publicId + "\" \"" + systemId + "\""
			: (systemId != null) ? " SYSTEM \"" + systemId + "\"" : "";
		setFirstFree("doctype", "DOCTYPE " + name + externalId);
	}

	public void comment(char[] ch, int start, int length) throws SAXException
	{
		setFirstFree("comment", new String(ch, start, length).trim());
	}

	public void endDTD()
	{
	}

	public void startEntity(String name)
	{
	}

	public void endEntity(String name)
	{
	}

	public void startCDATA()
	{
	}

	public void endCDATA()
	{
	}

	public void error(SAXParseException e) throws SAXException
	{
		throw e;
	}

	public void warning(SAXParseException e)
	{
		dh.traceWrite("Warning: " + e.getMessage(), 1);
	}

	private void setXmlAttribute(BusinessObjectInterface bo, String name, String value) throws Exception
	{
		for (int i = 0; i < bo.getAttrCount(); i++)
		{
			CxObjectAttr attrDesc = bo.getAttrDesc(i);
			if (!attrDesc.isObjectType() && "attribute".equals(getXmlType(attrDesc.getAppText()))
					&& name.equals(attrDesc.getName()))
			{
				bo.setAttrValue(i, value);
				return;
			}
		}
	}

	/** Puts value into the first simple attribute of the current BO with that xml type and no value. */
	private void setFirstFree(String type, String value) throws SAXException
	{
		BusinessObjectInterface bo = ((Frame) frames.peek()).bo;
		try
		{
			for (int i = 0; i < bo.getAttrCount(); i++)
			{
				CxObjectAttr attrDesc = bo.getAttrDesc(i);
				if (!attrDesc.isObjectType() && type.equals(getXmlType(attrDesc.getAppText()))
						&& bo.getAttrValue(i) == null)
				{
					bo.setAttrValue(i, value);
					return;
				}
			}
		}
		catch (Exception e)
		{
			throw new SAXException(e);
		}
	}

	private void setNotagText(BusinessObjectInterface bo, String text) throws Exception
	{
		if (text.length() == 0)
			return;
		for (int i = 0; i < bo.getAttrCount(); i++)
		{
			CxObjectAttr attrDesc = bo.getAttrDesc(i);
			if (!attrDesc.isObjectType() && attrDesc.getAppText().indexOf("notag") >= 0)
			{
				bo.setAttrValue(i, text);
				return;
			}
		}
	}

	/** The app text up to the first ';'. */
	private static String getXmlName(String appText)
	{
		int end = appText.indexOf(';');
		return (end >= 0) ? appText.substring(0, end) : appText;
	}

	/** The value of "type=" in the app text, or null. */
	private static String getXmlType(String appText)
	{
		int start = appText.indexOf("type=");
		if (start < 0)
			return null;
		start += "type=".length();
		int end = appText.indexOf(';', start);
		return (end >= 0) ? appText.substring(start, end) : appText.substring(start);
	}
}
