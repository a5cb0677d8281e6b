/*
 * Tests the xml data handler with an MO_XMLConfig object. A sample order is parsed into an
 * ABC_Order object whose ROOT attribute holds the order, and the XML declaration and DOCTYPE land
 * on the top object. The output must equal the input, and parsing that output again must give an
 * equal object. Two small documents that do not fit must be rejected as malformed.
 */
package com.valredor.DataHandlers.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import AppSide_Connector.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectContainerInterface;

import com.valredor.DataHandlers.Exceptions.MalformedDataException;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class XmlTest
{
	@Test
	void sampleRoundTrips() throws Exception
	{
		String in = Files.readString(Path.of("samples/order.xml"));
		BusinessObjectInterface config = JavaConnectorUtil.createBusinessObject("MO_XMLConfig");
		xml dh = new xml();
		// No target object is given, so the handler chooses ABC_Order from the document and the
		// configuration.
		BusinessObjectInterface bo = dh.getBO(new StringReader(in), config);
		assertEquals("ABC_Order", bo.getName());
		BusinessObjectInterface order = (BusinessObjectInterface) bo.getAttrValue("ROOT");
		assertEquals("7", order.getAttrValue("id"));
		// Both values contain characters that are markup in XML, so the parser must decode them
		// and the writer must escape them again for the round trip to hold.
		assertEquals("Ann & Bob", order.getAttrValue("Customer"));
		assertEquals("fragile <glass>", order.getAttrValue("Note"));
		CxObjectContainerInterface lines = (CxObjectContainerInterface) order.getAttrValue("Line");
		assertEquals(2, lines.getObjectCount());
		assertEquals("1", lines.getBusinessObject(1).getAttrValue("Qty"));
		// The declaration is kept as its target followed by its data, and the DOCTYPE as the word
		// DOCTYPE and the root name, without the angle brackets.
		assertEquals("xml version=\"1.0\"", bo.getAttrValue("XMLDeclaration"));
		assertEquals("DOCTYPE Order", bo.getAttrValue("DocType"));
		String out = dh.getStringFromBO(bo, config);
		// The writer ends lines with CRLF and adds no trailing line break, so the sample is
		// adjusted to match before comparing.
		assertEquals(in.trim().replace("\n", "\r\n"), out);
		assertEquals(bo.toString(), dh.getBO(new StringReader(out), config).toString());
	}

	@Test
	void documentsThatDoNotFitAreMalformed() throws Exception
	{
		BusinessObjectInterface config = JavaConnectorUtil.createBusinessObject("MO_XMLConfig");
		xml dh = new xml();
		// The first document lacks the DOCTYPE that the sample has; the second has one but nests a
		// Price element inside Order.
		assertThrows(MalformedDataException.class, () -> dh.getBO(new StringReader("<Order id=\"7\"/>"), config));
		assertThrows(MalformedDataException.class,
			() -> dh.getBO(new StringReader("<!DOCTYPE Order>\n<Order><Price>3</Price></Order>"), config));
	}
}
