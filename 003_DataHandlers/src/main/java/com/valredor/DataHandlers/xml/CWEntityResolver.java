package com.valredor.DataHandlers.xml;

import com.valredor.DataHandlers.DataHandler;

import org.xml.sax.EntityResolver;

/**
 * Base of the entity resolvers the XML data handler loads by class name (its EntityResolver
 * option). The handler hands itself over, so a resolver can read its options and trace.
 */
public abstract class CWEntityResolver implements EntityResolver
{
	protected DataHandler dataHandler;

	public CWEntityResolver()
	{
	}

	public void setDataHandler(DataHandler dh)
	{
		dataHandler = dh;
	}
}
