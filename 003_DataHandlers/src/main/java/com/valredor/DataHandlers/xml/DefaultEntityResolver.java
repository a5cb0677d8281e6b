package com.valredor.DataHandlers.xml;

import java.io.StringReader;

import org.xml.sax.InputSource;

/**
 * The XML data handler's default resolver: every external entity or DTD reference resolves to
 * empty text, so parsing never opens the system ID named in the document.
 */
public class DefaultEntityResolver extends CWEntityResolver
{
	public InputSource resolveEntity(String publicId, String systemId)
	{
		dataHandler.traceWrite("Resolving external entity " + systemId + " to empty text", 5);
		return new InputSource(new StringReader(""));
	}
}
