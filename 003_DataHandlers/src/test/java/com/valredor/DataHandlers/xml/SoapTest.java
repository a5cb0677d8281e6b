/*
 * Tests the soap data handler with an MO_SOAPConfig object. A request envelope becomes an Order
 * object with verb Create and a container of Items, and indentation before a child element must
 * not change the result. On output, blank and ignored values must be written correctly. A fault
 * envelope becomes an OrderFault object when a fault meta-object matches, and otherwise an
 * exception. A further test resets the handler's static lists to check that the first outbound
 * call can build them from the configuration object alone.
 */
package com.valredor.DataHandlers.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import AppSide_Connector.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectContainerInterface;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SoapTest
{
	@Test
	void sampleRoundTrips() throws Exception
	{
		BusinessObjectInterface config = JavaConnectorUtil.createBusinessObject("MO_SOAPConfig");
		soap dh = new soap();
		String in = Files.readString(Path.of("samples/order.soap"));
		// The object type and verb come from the envelope, since only the configuration is passed.
		BusinessObjectInterface bo = dh.getBO(in, config);
		assertEquals("Order", bo.getName());
		assertEquals("Create", bo.getVerb());
		assertEquals("Ann", bo.getAttrValue("Customer"));
		CxObjectContainerInterface items = (CxObjectContainerInterface) bo.getAttrValue("Item");
		assertEquals("B2", items.getBusinessObject(1).getAttrValue("Sku"));
		// an indented child element
		items = (CxObjectContainerInterface) dh.getBO(in.replace("<ord:Item><ord:Sku>", "<ord:Item>\n    <ord:Sku>"), config).getAttrValue("Item");
		// The inserted line break and spaces become text before the Sku element; the child must
		// still be filled as before.
		assertEquals("B2", items.getBusinessObject(1).getAttrValue("Sku"));
		// A blank Customer must be written as an empty element, and an ignored Id must not appear
		// at all: the expected body goes straight from the opening tag to Customer.
		bo.setAttrValue("Customer", JavaConnectorUtil.getBlankValue());
		bo.setAttrValue("Id", JavaConnectorUtil.getIgnoreValue());
		String out = dh.getStringFromBO(bo, config);
		assertTrue(out.contains("<ord:CreateOrder xmlns:ord=\"urn:orders\"><ord:Customer/><ord:Item><ord:Sku>A1</ord:Sku>"
			+ "<ord:Qty>2</ord:Qty></ord:Item><ord:Item><ord:Sku>B2</ord:Sku><ord:Qty>1</ord:Qty></ord:Item></ord:CreateOrder>"), out);
	}

	@Test
	void faultBecomesFaultObjectAndBack() throws Exception
	{
		BusinessObjectInterface config = JavaConnectorUtil.createBusinessObject("MO_SOAPConfig");
		soap dh = new soap();
		String in = Files.readString(Path.of("samples/fault.soap"));
		BusinessObjectInterface bo = dh.getBO(in, config);
		// The fault is mapped to its own business object, whose detail element is a child object
		// holding code.
		assertEquals("OrderFault", bo.getName());
		assertEquals("Out of stock", bo.getAttrValue("faultstring"));
		assertEquals("42", ((BusinessObjectInterface) bo.getAttrValue("detail")).getAttrValue("code"));
		String out = dh.getStringFromBO(bo, config);
		// On output, the detail element keeps the SOAP-ENV prefix and declares the ord namespace
		// itself.
		assertTrue(out.contains("<SOAP-ENV:detail xmlns:ord=\"urn:orders\"><ord:code>42</ord:code></SOAP-ENV:detail>"), out);
		// without a fault meta-object for the URI the fault becomes the exception
		Exception e = assertThrows(Exception.class, () -> dh.getBO(in.replace("/orders", "/other"), config));
		// The message joins faultcode and faultstring after a double space.
		assertEquals("SOAP fault message:  faultcode = SOAP-ENV:Server faultstring = Out of stock", e.getMessage());
	}

	@Test
	void firstUseOutboundTakesConfigObject() throws Exception
	{
		// Both fields are static, since they are set with a null target; clearing them makes the
		// next call behave like the first use in a fresh JVM. Renaming either field breaks this
		// test.
		for (String name : new String[] {"soapToBOList", "boToSOAPList"})
		{
			Field f = soap.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, null);
		}
		BusinessObjectInterface bo = JavaConnectorUtil.createBusinessObject("Order");
		bo.setVerb("Create");
		bo.setAttrValue("Id", "7");
		// This is an outbound call with no inbound call before it, so the lists can only come from
		// this configuration object.
		String out = new soap().getStringFromBO(bo, JavaConnectorUtil.createBusinessObject("MO_SOAPConfig"));
		assertTrue(out.contains("<ord:CreateOrder xmlns:ord=\"urn:orders\"><ord:Id>7</ord:Id>"), out);
	}
}
