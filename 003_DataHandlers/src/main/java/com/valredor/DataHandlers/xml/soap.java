/*
 * Converts SOAP messages into business objects and business objects back into SOAP messages,
 * driven by two config meta-objects named in the handler options. On the first conversion call,
 * configure reads each config meta-object's child meta-objects into two static lists shared by all
 * instances. Incoming lookups go by URI and body name, outgoing ones by BO name and verb.
 * getBO(String) splits off a leading URI line, parses the envelope and walks the first body entry
 * recursively into a new BO, or fills a fault BO. getStringFromBO builds body or fault elements
 * from the BO's attributes and marshals the envelope to a string.
 */
package com.valredor.DataHandlers.xml;

import AppSide_Connector.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainerInterface;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import com.valredor.DataHandlers.DataHandler;
import com.valredor.DataHandlers.Exceptions.NotImplementedException;
import com.valredor.DataHandlers.soap.BOToSOAPMOList;
import com.valredor.DataHandlers.soap.MOList;
import com.valredor.DataHandlers.soap.SOAPToBOMOList;
import com.valredor.DataHandlers.soap.exceptions.DuplicateMOException;
import com.valredor.DataHandlers.soap.exceptions.InvalidMOException;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.apache.soap.Body;
import org.apache.soap.Envelope;
import org.apache.soap.Header;
import org.apache.soap.SOAPException;
import org.apache.soap.Utils;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.apache.soap.util.xml.XMLParserUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * DataHandler that converts SOAP messages to Business Objects and
 * Business Objects to SOAP messages, driven by config meta-objects.
 */


public class soap extends DataHandler {
	/**
	 * Shared by every instance and null until configure has loaded both config meta-objects;
	 * configure tests these two fields to skip reloading.
	 */
	private static volatile SOAPToBOMOList soapToBOList = null;
	private static volatile BOToSOAPMOList boToSOAPList = null;

	/**
	 * Copied from the connector in configure. composeBodyNode leaves out simple attributes equal
	 * to ignoreValue and writes an empty element for those equal to blankValue.
	 */
	private static String ignoreValue;
	private static String blankValue;	
	
	public soap() throws Exception {
	};

	/**
	 * Runs after setupOptions on every conversion call, but returns at once when both lists exist,
	 * so option changes made after the first load do not reload the meta-objects.
	 */
	private void configure() throws Exception {
		traceWrite("Entering configure",4);
		if ((soapToBOList!=null)&&(boToSOAPList!=null)){
			return;
		}
		
		// The lists are filled in locals and published only at the end, so a load that throws
		// leaves the static fields null and the next call retries.
		SOAPToBOMOList tempSoapToBOList = new SOAPToBOMOList();
		BOToSOAPMOList tempBoToSOAPList = new BOToSOAPMOList();
		String soapToBoConfigMOName = getOption("SOAPToBOConfigMO");
		traceWrite("Loading SOAPToBOConfigMO: " + soapToBoConfigMOName,4);
		loadConfigMO(soapToBoConfigMOName, tempSoapToBOList);
		
		loadConfigMO(getOption("BOToSOAPConfigMO"), tempBoToSOAPList);
		ignoreValue = JavaConnectorUtil.getIgnoreValue();
		blankValue = JavaConnectorUtil.getBlankValue();
		soapToBOList = tempSoapToBOList; // assign only after we are done loading !
		boToSOAPList = tempBoToSOAPList;
	}

	/**
	 * Reads the config meta-object's attributes and turns each object-typed one into a ConfigMO,
	 * built from the default attribute values of the child meta-object it names.
	 */
	private void loadConfigMO(String configMOName, MOList moList)
		throws
			BusObjSpecNameNotFoundException,
			CxObjectNoSuchAttributeException,
			InvalidMOException,
			DuplicateMOException {
		traceWrite("Entering loadConfigMO.",4);
		traceWrite("Reading Meta-Object: "+configMOName,4);
		BusinessObjectInterface moMetaBO =
			JavaConnectorUtil.createBusinessObject(configMOName);

		// Stops one short of getAttrCount, so the last attribute is never read; attributes that
		// are not object-typed are passed over.
		for (int j = 0; j < moMetaBO.getAttrCount() - 1; j++) {
			CxObjectAttr childMoAttr = moMetaBO.getAttrDesc(j);
			if (childMoAttr.isObjectType()) {
				String childMOName = childMoAttr.getTypeName();
				traceWrite("Processing Meta-object: "+configMOName+" child Meta-object name: "+childMOName,4);
				BusinessObjectInterface childMo =
					JavaConnectorUtil.createBusinessObject(childMOName);
				MOList.ConfigMO confMo = moList.new ConfigMO();
				traceWrite("Reading default attribute values of child Meta-object name: "+childMOName,4);
				confMo.moName = childMOName;
				confMo.uri = childMo.getDefaultAttrValue("URI");
				confMo.bodyName = childMo.getDefaultAttrValue("BodyName");
				confMo.boName = childMo.getDefaultAttrValue("BOName");
				confMo.boVerb = childMo.getDefaultAttrValue("BOVerb");
				confMo.bodyNS = childMo.getDefaultAttrValue("BodyNS");
				confMo.bodyNSPrefix =
					childMo.getDefaultAttrValue("BodyNSPrefix");
				confMo.trim();

				// Example: a child meta-object with BOName Customer and an empty BodyName gets
				// body name Customer, so incoming bodies named Customer match it.
				if ((confMo.bodyName.length() <= 0)
					&& (confMo.boName.length() > 0)) {
					traceWrite(confMo.moName
						+ ".BodyName not specified. "
						+ confMo.boName
						+ " will be used as SOAP body name",4);
					confMo.bodyName = confMo.boName;
				}
				moList.addConfigMO(confMo);
				traceWrite("Using default values: " + confMo.toString(),4);

			}
		}
	}

	/**
	 * The data must be a URI line ended by CRLF followed by the SOAP document; the URI plus the
	 * body name choose the config meta-object.
	 */
	public BusinessObjectInterface getBO(String data, Object config)
		throws Exception {

		traceWrite("Entering getBO()",4);
			
		if (config instanceof BusinessObjectInterface) {
			traceWrite("Using config object ("+config.toString()+") to set properties for class com.valredor.DataHandlers.text.xml.soap",5);
			setupOptions((BusinessObjectInterface) config);
		}	
		
		configure(); // setup soapToBOList and boToSOAPList
		int i = -1;
		// first line is the URI to use for the message
		i = data.indexOf("\r\n");
		if (i <= 0)
			throw new Exception(
				"Invalid incoming SOAP message. Cannot determine URI.");
		String uri = data.substring(0, i);
		traceWrite("URI specified in incoming SOAP message: "+uri,5);
		String soapMessage = data.substring(i + 2);
		traceWrite("Parsing SOAP Message",5);
		return readBO(soapMessage, uri);

	}

	// uri is the URI found in the incoming data; together with the body name
	// it selects the config meta-object used for the conversion
	private BusinessObjectInterface readBO(String soapDocument, String uri)
		throws BusObjSpecNameNotFoundException, Exception {

		Document docSOAPMessage = null;
		Envelope soapMessage = null;
		Node bodyNode = null;
		BusinessObjectInterface errorBO = null;
		BusinessObjectInterface soapBO = null;

		DocumentBuilder docBuilder = XMLParserUtils.getXMLDocBuilder();
		// Every external entity or DTD the document references resolves to empty input, so parsing
		// never fetches outside resources.
		docBuilder.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		docSOAPMessage =
			docBuilder.parse(
				new InputSource(new StringReader(soapDocument)));

		if (docSOAPMessage == null)
			throw new Exception("Cannot parse the SOAP message.");
		try {
			// Envelope.unmarshall reports a non-envelope root as IllegalArgumentException; it is
			// rewrapped so callers see a plain Exception with the parser's message.
			soapMessage = Envelope.unmarshall(docSOAPMessage.getDocumentElement());
		} catch (IllegalArgumentException ie) {
			throw new Exception("Cannot parse SOAP message: "+ie.getMessage());
		}

		// Header checks run before the body is read, so a failing header stops the conversion
		// before any BO is created.
		processHeader(soapMessage);
		Body body = soapMessage.getBody();
		if (body == null) {
			throw new Exception("SOAP Message has no body. Cannot convert SOAP message into BO");
		} else {
			// process the body
			Vector bodyElements = body.getBodyEntries();
			if ((bodyElements == null) || (bodyElements.size() <= 0))
				throw new Exception("SOAP Body has no elements. Cannot convert SOAP message into BO.");
			else {			
				// only the first body entry is processed as the BODY
				bodyNode = (Node)bodyElements.elementAt(0);
				NodeList bodyChildren = ((Node)bodyElements.elementAt(0)).getChildNodes();
				QName bodyName = getBodyQName(bodyNode);
				if (isFaultMessage(bodyName)){
					// Fault messages are looked up under the fixed body name "soap:fault" for the
					// URI rather than the element's own name.
					MOList.ConfigMO confMO = soapToBOList.getConfigMO(uri, "soap:fault");
					if (confMO == null) {
						traceWrite("No fault config meta-object specified for URI: "+uri+" DataHandler will fail getBO().",4);
					} else {
						errorBO = JavaConnectorUtil.createBusinessObject(confMO.boName);
						errorBO.setVerb(confMO.boVerb);
					}
					// now read the fault element converting it into BO
					// if confMO is null then errorBO will be null and readFaultBO will
					// put the fault data into the message of the thrown Exception.
					readFaultBO(bodyNode, errorBO, confMO);
					soapBO = errorBO;
				} else {
					// Normal bodies match on the local name only, so the body element's prefix and
					// namespace do not affect the lookup.
					MOList.ConfigMO confMO =
						soapToBOList.getConfigMO(uri, bodyName.getLocalPart());

					if (confMO == null) {
						throw new Exception("Cannot process SOAP Message. No config meta-object found for URI: "+uri+" body name: "+bodyName.getLocalPart());
					}
					soapBO = JavaConnectorUtil.createBusinessObject(confMO.boName);
					soapBO.setVerb(confMO.boVerb);
					readNodeList(bodyChildren, soapBO, confMO);
				}
			}

		}

		return (soapBO);
	}
	
	/**
	 * Rejects a first body entry that is a text or comment node, since only an element has the
	 * namespace and local name used for lookup.
	 */
	private QName getBodyQName(Node bodyNode) throws Exception{
		if (bodyNode.getNodeType() != Node.ELEMENT_NODE)
			throw new Exception(
				"First body entry is not Element. Cannot convert SOAP message into BO.");
		return new QName(bodyNode.getNamespaceURI(),
						bodyNode.getLocalName());		
	}

	/**
	 * A message without a header passes. Otherwise the library checks the header entries'
	 * mustUnderstand flags and may throw SOAPException.
	 */
	private void processHeader(Envelope soapMessage) throws SOAPException {
		// if there is no header do nothing, otherwise check the
		// mustUnderstand flags of the header entries
		traceWrite("Processing header of the SOAP message",4);
		Header header = soapMessage.getHeader();
		if (header == null) {
			traceWrite("No header found.",4);
			return;
		} else {
			Utils.checkMustUnderstands(header);
		}
	}
	
	/**
	 * Both parts must match exactly and case-sensitively: the SOAP envelope namespace and the
	 * local name Fault.
	 */
	private boolean isFaultMessage(QName bodyqname) {
		
		if ((bodyqname.getNamespaceURI().compareTo("http://schemas.xmlsoap.org/soap/envelope/")==0)&&
			(bodyqname.getLocalPart().compareTo("Fault")==0)){
			traceWrite("SOAP Message found to be SOAP fault message.",4);
			return true;
		}
		
		return false;
	}
				

	/**
	 * Gathers faultcode, faultstring, faultactor and detail from the fault element. It copies them
	 * into errorBO when a fault config exists; otherwise it throws an Exception whose message
	 * carries the values.
	 */
	private void readFaultBO(Node bodyNode, BusinessObjectInterface errorBO, MOList.ConfigMO confMO)
		throws
			CxObjectNoSuchAttributeException, 
			BusObjSpecNameNotFoundException, Exception {

		Element errorNode = (Element)bodyNode;
		
		String exceptionMessage = "SOAP fault message: ";
		String[] faultMOAttributeNames = {"faultcode", "faultstring", "faultactor","detail"};
		String[] faultMOAttributeValues = new String[4];
		
		// Each name is searched by tag name among all descendants of the fault element, and only
		// the first match is used.
		for (int i = 0; i <=3; i++){
			faultMOAttributeValues[i] = null;
			NodeList nodeList =
				errorNode.getElementsByTagName(faultMOAttributeNames[i]);
				
			if ((nodeList != null) && (nodeList.getLength() > 0)) {
				Node faultNode = nodeList.item(0);
				if (faultNode != null) {
						String ns = faultNode.getNamespaceURI();
						if (ns != null)
							ns = ns.trim();
						// An unqualified fault child passes; a qualified one must be in the SOAP
						// envelope namespace, compared ignoring case, or the whole conversion
						// fails.
						if ((ns != null) && (ns.length() > 0)) {
							// fault elements may only be unqualified or in the
							// SOAP envelope namespace
							if (ns.compareToIgnoreCase(
								"http://schemas.xmlsoap.org/soap/envelope/")
								!= 0) {
								throw new Exception(
									"Invalid namespace specified. Fault element: "
										+ faultMOAttributeNames[i]
										+ " has namespace "
										+ ns);
							}
						}
						
						NodeList value =
							faultNode.getChildNodes();
						// Only a text node as the first child is taken as the value; an element
						// whose first child is an element leaves the value null.
						if ((value != null) && (value.getLength() > 0)) {
							Node valueNode = value.item(0);
							if ((valueNode != null)
								&& (valueNode.getNodeType()
									== Node.TEXT_NODE)) {
								faultMOAttributeValues[i] = valueNode.getNodeValue();
							}
						}
				}
			}
		}
		
		// now we have our values
		if ((faultMOAttributeValues[0]==null)||(faultMOAttributeValues[0].length()<=0))
			throw new Exception("SOAP fault message missing required attribute: "+faultMOAttributeNames[0]);
		// faultcode, checked just above, and faultstring must both have non-empty text; faultactor
		// and detail are optional.
		if ((faultMOAttributeValues[1]==null)||(faultMOAttributeValues[1].length()<=0))
			throw new Exception("SOAP fault message missing required attribute: "+faultMOAttributeNames[1]);
			
		// Covers indexes 0 to 2 only, because detail holds a child BO and is converted separately
		// below. Empty values are neither set nor added to the message.
		for (int i = 0; i < (faultMOAttributeNames.length - 1); i++){
			if ((faultMOAttributeValues[i]!=null)&&(faultMOAttributeValues[i].length()>0)){
				if (errorBO!=null){			
					errorBO.setAttrValue(faultMOAttributeNames[i], faultMOAttributeValues[i]);
				} else {
					exceptionMessage = exceptionMessage + " "+faultMOAttributeNames[i]+" = "+faultMOAttributeValues[i];
				}				
			}		
		}
		
		// Without a fault config, the collected values become the exception text, so getBO fails
		// instead of returning null.
		if (errorBO==null){
			throw new Exception(exceptionMessage);
		}
		
		NodeList nodeList =
			errorNode.getElementsByTagName(faultMOAttributeNames[3]);
			
		if ((nodeList != null) && (nodeList.getLength() > 0)) {
			// The fault BO's detail attribute must be a child BO; its type names the BO that the
			// detail element's children are read into.
			CxObjectAttr faultDetailAttr = errorBO.getAttrDesc(faultMOAttributeNames[3]);
			if (!faultDetailAttr.isObjectType())
				throw new Exception("Cannot convert SOAP fault detail to BO. Business object: "+errorBO.getName()+" detail attribute is not a child BO.");
			BusinessObjectInterface detailBO = JavaConnectorUtil.createBusinessObject(faultDetailAttr.getTypeName());
			readNodeList(nodeList.item(0).getChildNodes(), detailBO, confMO);
			errorBO.setAttrValue(faultMOAttributeNames[3], detailBO);
		} else {
			traceWrite("SOAP fault message has no detail element.",4);
		}
			
	}
	
	/**
	 * Fills bo from the element children of soapNodes, matching each element's local name to an
	 * attribute. Text leaves become simple values, and elements with element content recurse into
	 * new child BOs.
	 */
	private void readNodeList(NodeList soapNodes, BusinessObjectInterface bo,
		MOList.ConfigMO confMO)
		throws
			CxObjectNoSuchAttributeException, 
			BusObjSpecNameNotFoundException, Exception {

		String boName = bo.getName();
		if ((soapNodes == null) || (soapNodes.getLength() == 0)) {
			return;
		}

		for (int i = 0; i < soapNodes.getLength(); i++) {

			Node aNode = soapNodes.item(i);
			String nodeName = aNode.getLocalName();
			traceWrite("Processing Node: "+nodeName,4);
			// Whitespace, comments and other non-element nodes are skipped; this lets indented
			// XML, whose children include whitespace text nodes, be read.
			if (aNode.getNodeType()!=Node.ELEMENT_NODE){
				traceWrite("Node: "+nodeName+" is not of type Element. Ignoring this node.",4);
			} else {
				CxObjectAttr attrDesc = bo.getAttrDesc(nodeName);
				
				String ns = aNode.getNamespaceURI();
				if (ns != null)
					ns = ns.trim();
				
				// An unqualified element is accepted; a qualified one must match the meta-object's
				// BodyNS exactly, case included.
				if ((ns != null)&&(ns.length()>0)){
					if (ns.compareTo(confMO.bodyNS)!=0)
						throw new Exception("Invalid namespace. Node: "+nodeName+" has namespace: "+ns+ " Namespace specified in meta-object: "+confMO.bodyNS);
				}				
					
					
				NodeList childNodes = aNode.getChildNodes();
				if ((aNode.hasChildNodes()	) && (childNodes!=null) && (childNodes.getLength()>0)) {
				
					Node aChildNode = childNodes.item(0);
					
					// a first child that is a text node marks a leaf element, unless it is only the
					// whitespace before further nodes of an indented element
					if ((aChildNode != null)
						&& (aChildNode.getNodeType() == Node.TEXT_NODE)
						&& ((childNodes.getLength() == 1) || (aChildNode.getNodeValue().trim().length() > 0))) {
						// this is a leaf element with text node
						// if the attribute is of Business Object type then we have a problem 
						if (attrDesc.isObjectType())
							throw new Exception("Error while processing SOAP message Element: "
													+ nodeName
													+ ", BO-name: "
													+ boName
													+ " Attribute name: "
													+ nodeName
													+ " should be of simple type.");
						// Only the first text child is stored: in <a>x<b/></a> the value is x and
						// <b/> is ignored.
						bo.setAttrValue(nodeName, aChildNode.getNodeValue());
					} else {
					
						// Node has element children, so the attribute
						// should be a child BO
						if (!attrDesc.isObjectType())
							throw new Exception("Error while processing SOAP message Element: "
								+ nodeName
								+ " BO-name: "
								+ boName
								+ " Attribute name: "
								+ nodeName
								+ " should be of Business Object type.");
						// now get the BO details from the attribute
						String attrType = attrDesc.getTypeName();
						BusinessObjectInterface boValue =
							JavaConnectorUtil.createBusinessObject(attrType);
						// The child BO is filled completely before it is attached, using the same
						// config so namespace checks apply at every depth.
						readNodeList(childNodes, boValue, confMO);
						
						// For a multiple-cardinality attribute, the container is created on the
						// first matching element and each repeated element appends one more BO.
						// Two <item> elements yield a container of two.
						if (attrDesc.isMultipleCard()){
							CxObjectContainerInterface coci = (CxObjectContainerInterface)bo.getAttrValue(nodeName);
							if (coci == null){
								coci = JavaConnectorUtil.createContainer(attrType);
								bo.setAttrValue(nodeName, coci);
							}
							coci.insertBusinessObject(boValue);
						} else {
							bo.setAttrValue(nodeName, boValue);
						}						
					}

				} else {
					// An empty element sets a simple attribute to the connector's ignore value; an
					// empty element for a child-BO attribute leaves it unset.
					traceWrite("No children found for element: "+nodeName,4);
					if (!attrDesc.isObjectType()){
						bo.setAttrValue(nodeName, 
							JavaConnectorUtil.getIgnoreValue());
					}
				}
			}

		}
	}

	/**
	 * The Reader-based entry points all throw; only string input is converted.
	 */
	public void getBO(Reader reader, BusinessObjectInterface bo, Object config)
		throws NotImplementedException {
		throw new NotImplementedException(
			"This method is not implemented by SOAP DataHandler.");
	}

	public BusinessObjectInterface getBO(Reader reader, Object config)
		throws NotImplementedException {
		throw new NotImplementedException(
			"This method is not implemented by SOAP DataHandler.");
	}

	public String getBOName(Reader reader) throws NotImplementedException {
		throw new NotImplementedException(
			"This method is not implemented by SOAP DataHandler.");
	}

	/**
	 * Finds the config by the BO's name and verb, then wraps either a fault element or a body
	 * element built from the BO's attributes in a new envelope, and returns the marshalled text.
	 */
	public String getStringFromBO(BusinessObjectInterface bo, Object config)
		throws Exception {
			
		traceWrite("Entering getStringFromBO()",4);		
				
		StringWriter sw = new StringWriter();
		
		if (config instanceof BusinessObjectInterface) {
			traceWrite("Using config object ("+config.toString()+") to set properties for class com.valredor.DataHandlers.text.xml.soap",5);
			setupOptions((BusinessObjectInterface) config);
		}
		configure(); // setup soapToBO List and boToSOAPList;
		
		MOList.ConfigMO confMO = boToSOAPList.getConfigMO(bo.getName(), bo.getVerb());
		if (confMO==null){
			throw new Exception("No meta-object specified for bo: "+bo.getName()+" Verb: "+bo.getVerb());
		}
		// The ns1 default is written onto the shared ConfigMO, so later calls for the same name
		// and verb find the prefix already set.
		if (confMO.bodyNSPrefix.length()<=0) {
			traceWrite("No namespace prefix specified for SOAP body. Using ns1.",4);
			confMO.bodyNSPrefix = "ns1";
		}
			
		Document docSOAPMessage =
			XMLParserUtils.getXMLDocBuilder().newDocument();

		Envelope soapMessage = new Envelope();
		Body soapBody = new Body();
		Vector bodyEntries = new Vector();
		
		Element soapBodyNode = null;
		// Matched ignoring case, so an outgoing config with body name SOAP:FAULT also produces a
		// fault.
		if (confMO.bodyName.compareToIgnoreCase("soap:fault")==0){
			// build a fault node
			soapBodyNode = docSOAPMessage.createElement("SOAP-ENV:Fault");		
			composeFault(bo, confMO, soapBodyNode);
		} else {
			// The body element gets the config's namespace and the name prefix:bodyName. Example:
			// prefix ns1 and body name Customer give ns1:Customer.
			soapBodyNode = docSOAPMessage.createElementNS(confMO.bodyNS,confMO.bodyNSPrefix+":"+confMO.bodyName);	
			composeBodyNode(bo, confMO, soapBodyNode);										
		}
		
		bodyEntries.addElement(soapBodyNode);
		soapBody.setBodyEntries(bodyEntries);

		soapMessage.setBody(soapBody);
		// Serialises the whole envelope into the StringWriter, with an empty mapping registry and
		// a new SOAP context.
		soapMessage.marshall(sw,new XMLJavaMappingRegistry(),new SOAPContext());
		
		return sw.toString();
	}
	
	/**
	 * Writes the three fault fields as prefixed SOAP-ENV elements in order, then an optional
	 * detail element holding the converted detail child BO.
	 */
	private void composeFault(BusinessObjectInterface bo, MOList.ConfigMO confMO, Node faultNode) throws Exception {
		String[] faultattr = {"faultcode", "faultstring", "faultactor"};
		int i = 0;
		
		String value = null;
		for (i=0;i<3;i++){
			// A missing faultcode or faultstring attribute aborts the conversion; a missing
			// faultactor only skips that element, which is never appended.
			try { 
				value = (String)bo.getAttrValue(faultattr[i]);
				Node valNode = faultNode.getOwnerDocument().createElement("SOAP-ENV:"+faultattr[i]);
				faultNode.appendChild(valNode);
				Node textNode = faultNode.getOwnerDocument().createTextNode("");
				textNode.setNodeValue(value);
				valNode.appendChild(textNode);
			} catch (CxObjectNoSuchAttributeException cce){
				if (i<2)
				// ignore the exception for actor because it is optional,
				// the other two are required in a SOAP fault message
					throw cce; 
			}
		}		
		
		// the detail attribute holds the child BO of the fault
		CxObjectAttr faultDetailAttr;
		BusinessObjectInterface detailBo;
		// If the BO has no detail attribute, the fault is complete without a detail element.
		try {
			faultDetailAttr = bo.getAttrDesc("detail");
			detailBo =
				(BusinessObjectInterface) bo.getAttribute("detail");
		} catch (CxObjectNoSuchAttributeException cce) {
			// detail is optional in a SOAP fault message so we just return
			return;
		}
		if (!faultDetailAttr.isObjectType())
			throw new Exception("Detail attribute should be of business object type."
									+ "bo-name: "
									+ bo.getName()
									+ " bo-verb: "
									+ bo.getVerb());

		// now get the BO from this attribute
		Element detailNode = faultNode.getOwnerDocument().createElement("SOAP-ENV:detail");
		// Detail children are created with prefixed names but no namespace, so the prefix is bound
		// to the body namespace by this attribute on the detail element.
		detailNode.setAttribute("xmlns:"+confMO.bodyNSPrefix, confMO.bodyNS);
		faultNode.appendChild(detailNode);
		composeBodyNode(detailBo, confMO, detailNode);
		
	}

	/**
	 * Appends one element per attribute, named prefix:attrName. Child BOs recurse into a nested
	 * element, repeated once per container entry; a null bo adds nothing.
	 */
	private void composeBodyNode(BusinessObjectInterface bo, MOList.ConfigMO confMO, Node bodyNode) throws CxObjectNoSuchAttributeException {
		traceWrite("Entering composeBodyNode()",4);

		if (bo == null)
			return;

		// The last attribute of each BO is never written, at any depth.
		int attrCount = bo.getAttrCount() - 1;

		for (int i = 0; i < attrCount; i++) {
			CxObjectAttr attrDesc = bo.getAttrDesc(i);
			String attrName = bo.getAttrName(i);
			Object attrValue = bo.getAttrValue(attrName);
			traceWrite("Processing bo: "+bo.getName()+" attribute:  "+attrName,4);
			if (attrDesc.isObjectType()) { // if child BO, recursively call this
				// A null container writes nothing; otherwise each child BO gets its own element
				// with the same name, so two entries give two sibling elements.
				if (attrDesc.isMultipleCard()) {
					CxObjectContainerInterface coci =
						(CxObjectContainerInterface) attrValue;
					if (coci != null) {
						for (int j = 0; j < coci.getObjectCount(); j++) {
							Element node = bodyNode.getOwnerDocument().createElement(confMO.bodyNSPrefix+":"+attrName);
							bodyNode.appendChild(node);
							composeBodyNode(
								coci.getBusinessObject(j),
								confMO,
								node);
						}
					}
				} else {
					// A null single child BO still gets an empty element, because the recursive
					// call returns at once on null.
					Element node = bodyNode.getOwnerDocument().createElement(confMO.bodyNSPrefix+":"+attrName);
					bodyNode.appendChild(node);
					composeBodyNode((BusinessObjectInterface) attrValue, confMO,
						node);
				}

			} else { // simple attribute: written unless it holds the ignore value
				// Written when the value is null or a String other than the ignore value;
				// non-String values are skipped. A null value yields an empty element.
				if ((attrValue == null)
					|| (	(attrValue instanceof String)
							&& (
								(ignoreValue==null) 
									|| (ignoreValue.compareTo((String)attrValue)!=0)
								)
						)
					) {
					Node node = bodyNode.getOwnerDocument().createElement(confMO.bodyNSPrefix+":"+attrName);
					bodyNode.appendChild(node);
					
					if (attrValue!=null){
						// A value equal to the blank value gives an empty element without text, so
						// the element marks the field as present but blank.
						if ((blankValue==null)||(blankValue.compareTo((String)attrValue)!=0)){						
							Node textNode = bodyNode.getOwnerDocument().createTextNode("");
							textNode.setNodeValue((String)attrValue);
							node.appendChild(textNode);
						}
					}												
				}
			}
		}

	}

	/**
	 * Stream output is not offered; callers must use getStringFromBO.
	 */
	public InputStream getStreamFromBO(BusinessObjectInterface bo, Object config)
		throws NotImplementedException {

		throw new NotImplementedException(
			"This method is not implemented by SOAP DataHandler.");
	}

}
