/*
 * Converts between XML text and business objects in both directions. Reading resolves the root
 * business object name, either through the base class or from the <!DOCTYPE line plus an optional
 * BOPrefix, then creates that object and lets a SAX parser fill it through XMLResolver callbacks.
 * Writing walks a business object's attributes recursively and decides each one's XML form from
 * its application text: a "type=" tag, a "notag" marker and "cw_mo_" keys. The result goes out
 * through XmlDocumentWriter, which tracks open elements on a stack. Options from a configuration
 * object must be applied with setupOptions before parsing or building, because the Parser,
 * Validation, EntityResolver, BOPrefix and UseNewLine options are read during those steps.
 */
package com.valredor.DataHandlers.text;

import AppSide_Connector.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectContainerInterface;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import com.valredor.DataHandlers.DataHandler;
import com.valredor.DataHandlers.Exceptions.CW_BOFormatException;
import com.valredor.DataHandlers.Exceptions.MalformedDataException;
import com.valredor.DataHandlers.Exceptions.NotImplementedException;
import com.valredor.DataHandlers.xml.CWEntityResolver;
import com.valredor.DataHandlers.xml.XMLResolver;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.ParserFactory;

public class xml extends DataHandler {

	// private member variables
	private static final String DEFAULT_PARSER_NAME = "com.valredor.DataHandlers.xml.XMLResolver$Parser";

	/**
	 * Shared by every instance and by XmlDocumentWriter; buildDocument sets it from the UseNewLine
	 * option, and the writer compares it case-insensitively with "true" to decide whether to
	 * append CRLF after tags and text.
	 */
	private static String _useNewLine = "false";

	//entityresolver classes
	private static final String DEFAULT_ENTITY_RESOLVER_NAME = "com.valredor.DataHandlers.xml.DefaultEntityResolver";

	//escape chars for quoted literals
	private static final String AMPERSAND_ESCAPE_STRING = "&amp;";
	/**
	 * Entity replacements used by addEscapeChars and addAttributeEscapeChars; only the attribute
	 * form also uses the two quote entities.
	 */
	private static final String RIGHTANGLE_ESCAPE_STRING = "&gt;";
	private static final String LEFTANGLE_ESCAPE_STRING = "&lt;";
	private static final String SINGLEQUOTE_ESCAPE_STRING = "&apos;";
	private static final String DOUBLEQUOTE_ESCAPE_STRING = "&quot;";

	/**
	 * Parse the XML document and return the BusinessObject in the passed in/out BO parameter
	 * @param inputReader The incoming XML document.
	 * @param boi If not NULL, the parsed XML will be put into this business object.
	 * @param config The BO specified as the "Configuration" property, or null if not specified.
	 */
	public void getBO(Reader inputReader, BusinessObjectInterface boi, Object config) throws Exception {
		// Options are applied before parsing because parseData reads Parser, Validation and
		// EntityResolver; a config that is not a business object is ignored.
		if (config instanceof BusinessObjectInterface)
			setupOptions((BusinessObjectInterface) config);
		// No name resolution happens here; the caller's object is filled directly, so its type
		// must match the document's root.
		parseData(inputReader, boi);
	} // getBO()

	/**
	 * Parse the XML document and return the BusinessObject.
	 * @param inputReader The incoming XML document.
	 * @param config The BO specified as the "Configuration" property, or null if not specified.
	 */
	public BusinessObjectInterface getBO(Reader inputReader, Object config) throws Exception
	{
		traceWrite("Entering getBO()", 4);

		BusinessObjectInterface boi;

		if (config instanceof BusinessObjectInterface)
			setupOptions((BusinessObjectInterface) config);

		// BOPrefix
		String boName = getBOName(inputReader); // throws MalformedDataException if the name of the BO can not be determined.

		// getBOName throws when neither the base class nor a DOCTYPE yields a name, so this check
		// only guards an empty result from the base class path.
		if ((boName == null) || (boName.length() == 0))
			throw new MalformedDataException("Error! Unable to determine the Name of the BusinessObject.");

		traceWrite("Current BO name is '" + boName + "'", 4);
		boi = JavaConnectorUtil.createBusinessObject(boName);

		// getBOName resets the reader, so parsing starts again from the first character of the
		// document.
		parseData(inputReader, boi);
		return boi;

	} // getBO()

	/**
	 * The "real" parsing bits.
	 * @param inputReader the reader we are using to read the xml data
	 * @param boi the root BusinessObject
	 */
	protected void parseData(final Reader inputReader, final BusinessObjectInterface boi)	throws Exception {

		traceWrite("Entering parseData()", 4);

		String parserName;
		// An empty Parser option falls back to the XMLResolver$Parser class; the cast below
		// requires whatever class is named to be a Xerces SAXParser.
		parserName = getOption("Parser");
		if (parserName.length() == 0)
			parserName = DEFAULT_PARSER_NAME;

		traceWrite("Using '" + parserName + "' to parse the data.", 4);

		final SAXParser parser;
		parser = (SAXParser) ParserFactory.makeParser(parserName);
		// External general and parameter entities are switched off, so the parser does not fetch
		// outside content while resolving the document.
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// Validation is turned on only when the option reads "true" in any case; otherwise the
		// parser keeps its default.
		if (getOption("Validation").equalsIgnoreCase("true"))
			parser.setFeature("http://xml.org/sax/features/validation", true);
		// One XMLResolver receives document, DTD, error and lexical callbacks, so it sees comments
		// and CDATA boundaries as well as elements while building the business object.
		XMLResolver dh = new XMLResolver(boi, this);
		parser.setDocumentHandler(dh);
		parser.setDTDHandler(dh);
		parser.setErrorHandler(dh);
		parser.setProperty("http://xml.org/sax/properties/lexical-handler", dh);

		// Set up the entity resolver
		CWEntityResolver entityResolver = null;
		String entityResolverName = super.getOption("EntityResolver");

		// A configured resolver class that cannot be loaded, instantiated or cast is silently
		// dropped, and the default class is tried next.
		if (entityResolverName != null && entityResolverName.length() > 0) {
			try {
				entityResolver = (CWEntityResolver) Class.forName(entityResolverName).newInstance();
				entityResolver.setDataHandler(this);
			}
			catch (Exception ignore) {
			}
		}

		if (entityResolver == null) {
			entityResolverName = xml.DEFAULT_ENTITY_RESOLVER_NAME;

			try {
				entityResolver = (CWEntityResolver) Class.forName(entityResolverName).newInstance();
				entityResolver.setDataHandler(this);
			} catch (Exception e) {
				// If even the default resolver fails, only a warning is traced and no entity
				// resolver is set on the parser.
				traceWrite("Warning! Error on '" + entityResolverName
						+ "' newInstance. Error message : " + e.getMessage() + " Default EntitResolver will be used",
						5);
			}

		}

		if (entityResolver != null) {
			traceWrite("EntityResolver class is set to '" + entityResolverName + "'", 5);
			parser.setEntityResolver(entityResolver);
		}
		try {
			InputSource inputSource;
			inputSource = new InputSource(inputReader);
			traceWrite("Starting the parser.", 4);
			parser.parse(inputSource);

		} catch (SAXException e) {

			Exception excp;

			// A SAXException raised from inside a handler usually wraps the real cause; that cause
			// is rethrown as is so the caller sees the original exception type.
			excp = e.getException();

			traceWrite("Error: SAXException thrown during parse.",
					1);

			if (excp != null)
				throw excp;
			else {
				// Without a wrapped cause, the SAX message alone is carried into a plain
				// Exception.
				String errorMsg = e.getMessage();
				if (errorMsg != null)
					throw new Exception(errorMsg);
			}
		}

	} // parseData()

	/**
	 * Attempts to determine the BO name of the root element and resets the
	 * stream back to the beginning on return. The DTD had better be specified
	 * as the root element name or this routine won't be able to read the stream
	 * long enough to find it.
	 */
	public String getBOName(final Reader inputReader) 	throws MalformedDataException, NotImplementedException {
		String BOPrefix;

		traceWrite("Entering getBOName()", 4);

		// When set, the prefix is joined to the DOCTYPE name with an underscore; a blank option is
		// treated as no prefix.
		BOPrefix = getOption("BOPrefix");

		traceWrite("BOPrefix option is set to '" + BOPrefix + "'", 5);

		if (BOPrefix == null || BOPrefix.length() == 0) {
			BOPrefix = null;
			traceWrite("Warning: no BOPrefix is specified. Possible configuration error!",
					1);
		}

		try {
			String boName = null;

			try// first try to get the boname from the datahandler base class
			{
				// A MalformedDataException from the base class is passed on, but any other failure
				// there is ignored so the DOCTYPE scan can still try.
				boName = super.getBOName(inputReader);
			} catch (MalformedDataException md) {
				throw md;
			} catch (Exception e) {
			}

			if ((boName == null) || (boName.length() == 0)) {
				// if here, the name still has not been determined. We will try DOCTYPE.
				LineNumberReader lineReader;

				traceWrite("Name resolution will be done using <!DOCTYPE ", 4);
				lineReader = new LineNumberReader(inputReader);

				// Marks the reader before any line is read so that reset below returns it to the
				// start; the limit lets up to 1000 characters be read before the reset.
				inputReader.mark(1000);
				int docStartOffset = -1;
				String docTypeElName;

				String currentLine = lineReader.readLine();
				while (currentLine != null) {
					int endOfWord;

					// Lines are skipped until one contains "<!DOCTYPE"; the name is taken only
					// from that first matching line.
					docStartOffset = currentLine.indexOf("<!DOCTYPE");

					if (docStartOffset == -1) {
						currentLine = lineReader.readLine();
						continue;
					}

					// The name starts right after "<!DOCTYPE " and ends at the next space, else at
					// '>', else at the end of the line. For example, `<!DOCTYPE Order SYSTEM
					// "o.dtd">` gives "Order", and with BOPrefix "Pre" the result is "Pre_Order".
					docStartOffset += "<!DOCTYPE ".length();

					endOfWord = currentLine.indexOf(' ', docStartOffset);

					if (endOfWord == -1) {
						endOfWord = currentLine.indexOf('>', docStartOffset);
						if (endOfWord != -1)
							docTypeElName = currentLine.substring(docStartOffset, endOfWord);
						else {
							docTypeElName = currentLine.substring(docStartOffset); // got to the end of the line without finding the
							// space
						}
					} else {
						docTypeElName = currentLine.substring(docStartOffset, endOfWord);
					}
					boName = docTypeElName;
					break;
				}

				if (boName != null && boName.length() != 0) {
					if (BOPrefix != null) {
						boName = BOPrefix + "_" + boName; // use prefix
					}
				} else {
					// Reached when no line contained "<!DOCTYPE" or the name after it was empty.
					throw new MalformedDataException(
							"Error: can not determine the BusinessObject Name. Unable to find '<!DOCTYPE ' in the data sream.");
				}

				// Directly return the BO name that we just found...
				traceWrite("getBOName return value = '" + boName + "'.", 5);
				// reset the document reader back to the beginning
				inputReader.reset();
				return boName;
		}

		if (boName != null && boName.length() != 0) {
			traceWrite("Name resolution was done by the super class", 4);
		}

			return boName;
		} catch (Exception e) {
			// Every failure, including a failed reset, is reported as a MalformedDataException
			// that carries only the original message.
			throw new MalformedDataException(e.getMessage());
		}
	} // getBOName()

	public String getStringFromBO(final BusinessObjectInterface boi, final Object config) throws Exception {

		if (boi == null)
			throw new CW_BOFormatException("The top level BusinessObject is NULL!");

		// The document is built in memory and returned whole as a String.
		CharArrayWriter out = new CharArrayWriter(); // used when the method receives a call to
		// getStringFromBO

		traceWrite("Entering getStringFromBO method for business object " + boi.getName(),
				4);

		if (config instanceof BusinessObjectInterface) {
			traceWrite("Using config object to set properties for class com.valredor.DataHandlers.text.xml.",
					5);
			// Must run before buildDocument, which reads UseNewLine from the options set here.
			setupOptions((BusinessObjectInterface) config);
		}

		try {
			buildDocument(boi, out); // call private buildDocument
		} catch (Exception e) {
			throw e;
		}

		traceWrite("Exiting getStringFromBO method with string:\n" + out.toString(),
				4);

		return (out.toString());
	}

	public InputStream getStreamFromBO(final BusinessObjectInterface boi, final Object config) throws Exception {
		if (boi == null)
			throw new CW_BOFormatException("The top level BusinessObject is NULL!");

		CharArrayWriter out = new CharArrayWriter();

		traceWrite("Entering getStreamFromBO method for business object " + boi.getName(),
				4);

		if (config instanceof BusinessObjectInterface) {
			traceWrite("Using config object to set properties for class Xworlds.DataHandlers.text.xml.",
					5);
			setupOptions((BusinessObjectInterface) config);
		}

		try {
			buildDocument(boi, out); // call private buildDocument
		} catch (Exception e) {
			throw e;
		}

		traceWrite("Exiting getStringFromBO method with string:\n" + out.toString(),
				4);

		// The text is turned into bytes with the platform default charset, so the stream's
		// encoding depends on the running JVM.
		return (new ByteArrayInputStream(out.toString().getBytes()));
	}

	/**
	 * Strips out the text between the equals ('=') and the semicolon (';') for a tagValue.
	 * Given a full text string of "foo=bar;more=stuff", This method will
	 *  return the string "bar" if the tagValue is "foo" and the string "stuff" if the tagValue is "more".
	 *  If the tagValue is null, the text before the first ';' is returned.
     * @param appText the application text
     * @param tagValue the application text tag used to identify the text we want returned
     * @return the text for this tag value
	 */
	private static String getTaggedValue(final String appText, final String tagValue) {
		// Examples for the text "Item;type=pcdata": a null tag gives "Item", the tag "type" gives
		// "pcdata", and an absent tag such as "size" gives null. A match begins at the first
		// occurrence of tag followed by '=' anywhere in the text.
		int start;
		int end;
        String retVal = null;
        if (tagValue == null) {
			// caller wants whatever is BEFORE the ';', or if there is no ';' the whole text
			end = appText.indexOf(';');
			if (end >= 0) {
				retVal = appText.substring(0, end);
            } else {
                retVal = appText;
            }
		} else {
			start = appText.indexOf(tagValue + '=');
			if (start < 0)
                return null;
            start = start + tagValue.length() + 1;
            end = appText.indexOf(';', start);
            if (end < 0) {
				retVal = appText.substring(start);
			} else {
                retVal = appText.substring(start, end);
			}
		}
        return retVal;

	}

	private static boolean attributeIsPopulatedObject(final BusinessObjectInterface boi, final int attrOffset)
			throws CxObjectNoSuchAttributeException {
		// True for child-object attributes not marked ignore; a blank child still counts, and
		// getObjectContainerForAttribute then reads its value.
		return (!boi.isIgnore(attrOffset) && boi.getAttrDesc(attrOffset).isObjectType());
	}

	private static boolean attributeIsPopulatedPrimitive(final BusinessObjectInterface boi, final int attrOffset)
			throws CxObjectNoSuchAttributeException {
		return (!boi.isIgnore(attrOffset) && !boi.getAttrDesc(attrOffset).isObjectType());
	}

	private static String getXmlName(final BusinessObjectInterface bo) {
		// The XML element name is the part of the application text before the first ';', or the
		// whole text when there is no ';'.
		return getTaggedValue(bo.getAppText(), null);
	}

	private static String getXmlName(final BusinessObjectInterface boi, final int attrOffset)
			throws CxObjectNoSuchAttributeException {
		return getTaggedValue(boi.getAttrDesc(attrOffset).getAppText(), null);
	}

	private static String getXmlType(final BusinessObjectInterface boi, final int offset)
			throws CxObjectNoSuchAttributeException {
		return getTaggedValue(boi.getAttrDesc(offset).getAppText(), "type");
	}

	private static String getXmlType(final BusinessObjectInterface boi) {
		return getTaggedValue(boi.getAppText(), "type");
	}

	/**
	 * Child attributes whose names are listed as values of "cw_mo_" keys in the parent's
	 * application text are meta-objects, and buildDocument leaves them out of the XML.
	 */
	public static boolean attributeRepresentsMetaObject(final BusinessObjectInterface boi, int idx)
			throws CxObjectNoSuchAttributeException {
		if (!attributeIsPopulatedObject(boi, idx)) {
			return (false);
		}

		return (listMOAttrNames(boi).contains(boi.getAttrName(idx)));
	}

	/**
	 * An object gets its own element only when its application text yields a non-empty name and
	 * contains "notag" nowhere; otherwise its children are written straight into the enclosing
	 * element.
	 */
	private static boolean requiresTag(final BusinessObjectInterface bo) {
		String appText = bo.getAppText();
		String xmlName = getXmlName(bo);
		if (xmlName == null || xmlName.length() == 0) {
			return (false);
		}
		return ((appText.indexOf("notag") < 0));
	}

	private static boolean requiresTag(final BusinessObjectInterface boi, final int attrOffset)
			throws CxObjectNoSuchAttributeException {
		// Unlike the object form, a primitive attribute still gets a tag when its name is empty,
		// unless "notag" appears in its application text.
		return (boi.getAttrDesc(attrOffset).getAppText().indexOf("notag") < 0);
	}

	private static CxObjectContainerInterface getObjectContainerForAttribute(final BusinessObjectInterface boi,
			final int offset) throws CxObjectNoSuchAttributeException, BusObjSpecNameNotFoundException,
			CxObjectInvalidAttrException {
		Object value = boi.getAttrValue(offset);
		CxObjectContainerInterface cont;
		// A multiple-cardinality attribute already holds a container; a single child is wrapped in
		// a new container so callers loop over one shape in both cases.
		if (boi.getAttrDesc(offset).isMultipleCard()) {
			cont = (CxObjectContainerInterface) value;
		} else {
			BusinessObjectInterface childBO = (BusinessObjectInterface) value;

			cont = JavaConnectorUtil.createContainer(childBO.getName());

			cont.insertBusinessObject(childBO);
		}

		return (cont);
	}

	private void buildDocument(final BusinessObjectInterface boi, final Writer out) throws Exception {
		// Wraps the raw Writer once at the top level; recursive calls reuse the same
		// XmlDocumentWriter, so its element stack spans the whole tree.
		buildDocument(boi, new XmlDocumentWriter(out));

	}

	private void buildDocument(final BusinessObjectInterface boi, final XmlDocumentWriter out) throws Exception {

		traceWrite("Entering buildDocument method for business object " + boi.getName(),
				4);

		// Written to the shared static on every call, including recursive ones; an unset option is
		// treated as "false".
		_useNewLine = this.getOption("UseNewLine");
		if (_useNewLine.equals("")) {
			_useNewLine = "false";
		}
		traceWrite("Property UseNewLine set to: " + _useNewLine, 4);

		try {
			// The loop stops one short of getAttrCount(), so the final attribute of each business
			// object is not visited.
			for (int idx = 0; idx < boi.getAttrCount() - 1; ++idx) {
				// Meta-object attributes are checked first, because they are also populated
				// objects and would otherwise be written as children.
				if (attributeRepresentsMetaObject(boi, idx)) {
					continue;
				}
				if (attributeIsPopulatedObject(boi, idx)) {
					processObjectAttribute(boi, idx, out);
				} else if (attributeIsPopulatedPrimitive(boi, idx)) {
					processSimpleAttribute(boi, idx, out);
				}
			}
		} catch (CxObjectNoSuchAttributeException e) {
			throw new Exception("Error accessing attribute for business object " + boi.getName() + ": " + e.toString());
		} catch (Exception e) {
			throw e;
		}

		traceWrite("Exiting buildDocument method for business object " + boi.getName(),
				4);
	}

	private void processObjectAttribute(final BusinessObjectInterface boi, final int idx, final XmlDocumentWriter out)
			throws Exception {
		CxObjectContainerInterface childCont;
		BusinessObjectInterface childBO;
		String name;
		String type;
		boolean bRequiresTag;

		childCont = getObjectContainerForAttribute(boi, idx);

		traceWrite("BuildDocument found child object with " + childCont.getObjectCount() + " instance(s) of BO "
				+ boi.getName() + " attribute " + boi.getAttrDesc(idx).getTypeName(),
				5);

		// Each instance in the container is written in order, and each becomes its own element
		// when a tag is required.
		for (int xx = 0; xx < childCont.getObjectCount(); xx++) {
			childBO = childCont.getBusinessObject(xx);
			name = getXmlName(childBO);
			// A child without application text gets an empty name, so requiresTag returns false
			// and no element is opened for it.
			name = (name == null) ? "" : name;
			type = getXmlType(childBO);

			bRequiresTag = requiresTag(childBO);
			if (bRequiresTag)
				out.openElement(name);
			// For a "cdata" child the whole serialized subtree, tags included, is placed inside a
			// single CDATA section.
			if ("cdata".equals(type)) {
				// Add CDATA section first
				out.addText("<![CDATA["); 
				buildDocument(childBO, out);

				// add end CDATA markup
				out.addText("]]>");

			} else {
				buildDocument(childBO, out);
			}
			if (bRequiresTag)
				out.closeElement();
		}

	}

	private void processSimpleAttribute(final BusinessObjectInterface boi, final int idx, final XmlDocumentWriter out)
			throws Exception {
		String name;
		String attrValue;
		String type;
		boolean bRequiresTag;

		traceWrite("Entering method processSimpleAttribute method for business object " + boi.getName()
				+ " attribute name: " + boi.getAttrDesc(idx).getName(), 4);

		name = getXmlName(boi, idx);
		type = getXmlType(boi, idx);
		bRequiresTag = requiresTag(boi, idx);

		// A blank attribute is written as an empty string, so pcdata with a tag becomes a
		// self-closing element such as <name/>.
		if (boi.isBlank(idx)) {
			traceWrite("Found blank value for attribute: " + boi.getAttrDesc(idx).getTypeName()
					+ " in business object: " + boi.getName(), 5);
			attrValue = "";
		} else {
			attrValue = (String) boi.getAttrValue(idx);
		}

		// The type comes from the "type=" tag in the attribute's application text and selects one
		// of six output forms; any other value stops the whole conversion.
		if (type.equals("attribute")) {

			traceWrite("Business Object " + boi.getName() + " attribute name: " + boi.getAttrDesc(idx).getTypeName()
					+ " found to be attribute for BO element.", 5);

			// Attribute values have quotes escaped as well as &, < and >, because they are written
			// inside double quotes.
			attrValue = addAttributeEscapeChars(attrValue);

			// The XML attribute name is the business object attribute's own name, not the name in
			// its application text.
			String attribName = boi.getAttrName(idx);
			try {
				// This succeeds only while the enclosing start tag is still open, that is, before
				// any child element or text has been written into it.
				out.addElementAttribute(attribName, attrValue);
			} catch (ElementAttributeOutOfOrderException e) {
				throw new Exception("Element attribute found out of order.  "
						+ "Element attributes must be in the BO before sub-elements or data.  "
						+ "Please check BOSpec for BO: " + boi.getName());
			}

		} else if (type.equals("comment")) {

			traceWrite("Business Object " + boi.getName() + " attribute name: " + boi.getAttrDesc(idx).getName()
					+ " found to be comment.", 5);

			out.addText("\n" + "<!-- " + attrValue + " -->");

		} else if (type.equals("doctype")) {

			traceWrite("Business Object " + boi.getName() + " attribute name: " + boi.getAttrDesc(idx).getName()
					+ " found to be doctype attribute.", 5);

			// The value supplies everything between "<!" and ">", so it must begin with the
			// DOCTYPE keyword itself.
			out.addText("<!" + attrValue.trim() + ">\r\n");

		} else if (type.equals("pi")) {

			traceWrite("Business Object " + boi.getName() + " attribute name: " + boi.getAttrDesc(idx).getName()
					+ " found to be processing instruction.", 5);

			out.addText("<?" + attrValue.trim() + "?>\r\n");

		} else if (type.equals("pcdata")) {

			traceWrite("Business Object " + boi.getName() + " attribute name: " + boi.getAttrDesc(idx).getName()
					+ " found to be pcdata for element " + name, 5);

			if (bRequiresTag) {
				out.openElement(name);
			}
			// Character data has only &, < and > escaped; quotes are left as they are.
			out.addText(addEscapeChars(attrValue));
			if (bRequiresTag) {
				out.closeElement();
			}

		} else if (type.equals("cdata")) {

			traceWrite("Business Object " + boi.getName() + " attribute name: " + boi.getAttrDesc(idx).getName()
					+ " found to be cdata for element " + name, 5);

			if (bRequiresTag) {
				out.openElement(name);
			}

			// CDATA content is written unescaped, so a value containing "]]>" would end the
			// section early.
			out.addText("<![CDATA[" + attrValue + "]]>");
			if (bRequiresTag) {
				out.closeElement();
			}

		} else {
			throw new Exception("Unknown attribute type: " + type + " found in BO " + boi.getName()
					+ " during conversion to XML from business object.");
		}

		traceWrite("Exiting method processSimpleAttribute method.", 4);
		return;
	}

	private static List listMOAttrNames(final BusinessObjectInterface boi) {
		List l = new LinkedList();
		// Example: the text "Order;cw_mo_cfg=MOCfg" yields ["MOCfg"]. Keys are trimmed and
		// lowercased before the prefix test, so "CW_MO_x" matches too.
		StringTokenizer st = new StringTokenizer(boi.getAppText(), ";");
		while (st.hasMoreTokens()) {
			String s = st.nextToken();
			try {
				int sep = s.indexOf('=');
				// A token without '=' makes sep -1, and substring then throws; the catch below
				// skips that token.
				String key = s.substring(0, sep).trim().toLowerCase();
				String value = s.substring(sep + 1).trim();
				if (key.startsWith("cw_mo_")) {
					l.add(value);
				}
			}
			// No '=' keys, etc.
			catch (Exception ignore) {
			}
		}
		return (l);
	}

	/**
	 * Returns null for null input; otherwise it copies the text with &, < and > replaced by their
	 * entities.
	 */
	private String addEscapeChars(final String input) {
		if (input == null)
			return null;

		int length = input.length();
		StringBuffer buff = new StringBuffer();

		for (int i = 0; i < length; i++) {
			char c = input.charAt(i);
			if (c == '&')
				buff.append(AMPERSAND_ESCAPE_STRING);
			else if (c == '<')
				buff.append(LEFTANGLE_ESCAPE_STRING);
			else if (c == '>')
				buff.append(RIGHTANGLE_ESCAPE_STRING);
			else
				buff.append(c);
		}

		return buff.toString();
	}

	private String addAttributeEscapeChars(final String input) {
		if (input == null)
			return null;

		int length = input.length();
		StringBuffer buff = new StringBuffer();

		for (int i = 0; i < length; i++) {
			char c = input.charAt(i);
			if (c == '&')
				buff.append(AMPERSAND_ESCAPE_STRING);
			else if (c == '<')
				buff.append(LEFTANGLE_ESCAPE_STRING);
			else if (c == '>')
				buff.append(RIGHTANGLE_ESCAPE_STRING);
			else if (c == '"')
				buff.append(DOUBLEQUOTE_ESCAPE_STRING);
			else if (c == '\'')
				buff.append(SINGLEQUOTE_ESCAPE_STRING);
			else
				buff.append(c);
		}

		return buff.toString();
	}

	/**
	 * Writes start tags lazily: a start tag is left without its '>' so that attributes can still
	 * be added. The next openElement or addText closes it, and closeElement on a still-open tag
	 * writes "/>". For example, openElement("a"), addElementAttribute("id","1"), closeElement()
	 * writes <a id="1"/>, while openElement("a"), addText("x"), closeElement() writes <a>x</a>.
	 */
	public static class XmlDocumentWriter {

		private Writer _out;
		/**
		 * Holds the names of open elements, innermost on top; closeElement pops one name, so calls
		 * must pair with openElement.
		 */
		private Stack _elementStack = new Stack();
		private boolean _beginTagOpen = false;

		public XmlDocumentWriter(final Writer out) {
			this._out = out;
		}

		public XmlDocumentWriter openElement(final String name) throws IOException {
			// Finishes the parent's start tag first, so a nested element can never receive the
			// parent's attributes.
			closeBeginTag();
			// no indentation is written
			_elementStack.push(name);
			openBeginTag();

			return (this);
		}

		private static void writeIndent(final Writer out, final int numIndent) throws IOException {
			for (int i = 0; i < numIndent; i++) {
				out.write('\t');
			}
		}

		private void openBeginTag() throws IOException {
			_out.write('<');
			_out.write((String) _elementStack.peek());
			_beginTagOpen = true;
		}

		private void closeBeginTag() throws IOException {
			if (!_beginTagOpen)
				return;

			if (_useNewLine.equalsIgnoreCase("true")) {
				_out.write('>');
				_out.write("\r\n");
			}
			else {
				_out.write('>');
			}

			_beginTagOpen = false;
		}

		public XmlDocumentWriter closeElement() throws IOException {
			if (_beginTagOpen) {
				if (_useNewLine.equalsIgnoreCase("true")) {
					_out.write("/>\r\n");
				} else {
					_out.write("/>");
				}
				_beginTagOpen = false;
			} else {
				if (_useNewLine.equalsIgnoreCase("true")) {
					// Uses the name on top of the stack, so the closing tag always matches the
					// innermost open element.
					_out.write("</" + (String) _elementStack.peek() + ">\r\n");
				} else {
					_out.write("</" + (String) _elementStack.peek() + ">");
				}
			}
			_elementStack.pop();

			return (this);
		}

		public XmlDocumentWriter addElementAttribute(final String name, final String value)
				throws ElementAttributeOutOfOrderException, IOException {
			// Once '>' has been written, attributes can no longer go into the start tag, so the
			// call fails with the attribute's name as the message.
			if (!_beginTagOpen) {
				throw new ElementAttributeOutOfOrderException(name);
			}
			// The value is written as given; escaping is left to the caller, as
			// processSimpleAttribute does with addAttributeEscapeChars.
			_out.write(" " + name + "=\"" + value + "\"");

			return (this);
		}

		public XmlDocumentWriter addText(final String text) throws IOException {
			// Text closes any pending start tag, so text written right after openElement becomes
			// that element's content.
			closeBeginTag();
			_out.write(text);
			if (_useNewLine.equalsIgnoreCase("true")) {
				_out.write("\r\n");
			}

			return (this);
		}

	}

	/**
	 * Checked signal from XmlDocumentWriter that an attribute came after the start tag was closed;
	 * processSimpleAttribute turns it into a general Exception naming the business object.
	 */
	private static class ElementAttributeOutOfOrderException extends Exception {

		public ElementAttributeOutOfOrderException() {
		}

		public ElementAttributeOutOfOrderException(String name) {
			super(name);
		}

	}

} // class xml
