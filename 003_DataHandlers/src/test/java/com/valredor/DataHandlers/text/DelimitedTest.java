/*
 * Tests the delimited data handler in three ways: a sample file is read into a Customer business
 * object and must be written back unchanged; a configuration object switches the delimiter to tab
 * and drops the event id; and input that does not fit the target object must raise format errors.
 * Each test builds its own handler, and the sample paths are resolved against the working
 * directory.
 */
package com.valredor.DataHandlers.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import AppSide_Connector.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectContainerInterface;

import com.valredor.DataHandlers.Exceptions.CW_BOFormatException;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class DelimitedTest
{
	@Test
	void sampleRoundTrips() throws Exception
	{
		String in = Files.readString(Path.of("samples/customer.txt"));
		delimited dh = new delimited();
		// No target object and no configuration are passed, so the handler has to pick the
		// business object type from the data itself.
		BusinessObjectInterface bo = dh.getBO(new StringReader(in), null);
		assertEquals("Create", bo.getVerb());
		// The expected name contains ~, which is the delimiter of the raw input in the last test,
		// so the exact round trip below also proves that a delimiter inside a value survives.
		assertEquals("Ann~Bob", bo.getAttrValue("Name"));
		BusinessObjectInterface address = (BusinessObjectInterface) bo.getAttrValue("Address");
		// An empty City and an ObjectEventId of null must stay distinct: "" means the field was
		// present but empty, while null means no value.
		assertEquals("", address.getAttrValue("City"));
		assertEquals(null, address.getAttrValue("ObjectEventId"));
		CxObjectContainerInterface phones = (CxObjectContainerInterface) bo.getAttrValue("Phones");
		assertEquals(2, phones.getObjectCount());
		assertEquals("555-9876", phones.getBusinessObject(1).getAttrValue("Number"));
		// Output must match the file byte for byte, including the delimiters and the trailing one.
		assertEquals(in, dh.getStringFromBO(bo, null));
	}

	@Test
	void configObjectSetsDelimiterAndOmitsEventId() throws Exception
	{
		BusinessObjectInterface config = JavaConnectorUtil.createBusinessObject("MO_DelimitedConfig");
		config.setAttrValue("Delimiter", "tab");
		config.setAttrValue("OmitObjectEventId", "true");
		// After the key C1 and the name Ann come the fields 0 and 1, then a Phone with 555; the
		// asserts expect no Address and one Phone whose Number is 555.
		String in = "Customer\tCreate\tC1\tAnn\t0\t1\tPhone\tCxIgnore\t555\t";
		delimited dh = new delimited();
		BusinessObjectInterface bo = JavaConnectorUtil.createBusinessObject("Customer");
		dh.getBO(in, bo, config);
		assertEquals(null, bo.getAttrValue("Address"));
		assertEquals("555", ((CxObjectContainerInterface) bo.getAttrValue("Phones")).getBusinessObject(0).getAttrValue("Number"));
		// The same configuration must be passed back so that the output is tab-separated again.
		assertEquals(in, dh.getStringFromBO(bo, config));
	}

	@Test
	void dataThatDoesNotFitGivesFormatErrors() throws Exception
	{
		delimited dh = new delimited();
		String in = Files.readString(Path.of("samples/customer.txt"));
		// The customer sample is given a Phone object to fill, so its message has to name the type
		// that was expected.
		CW_BOFormatException e = assertThrows(CW_BOFormatException.class,
			() -> dh.getBO(in, JavaConnectorUtil.createBusinessObject("Phone"), null));
		assertTrue(e.getMessage().endsWith("expects Phone"), e.getMessage());
		// This has the same shape as the tab input but uses ~, and has x where that input had 0,
		// so it must also fail.
		assertThrows(CW_BOFormatException.class,
			() -> dh.getBO("Customer~Create~C1~Ann~x~0~CxIgnore~", JavaConnectorUtil.createBusinessObject("Customer"), null));
	}
}
