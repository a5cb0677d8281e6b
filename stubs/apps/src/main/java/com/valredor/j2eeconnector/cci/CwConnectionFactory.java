/*
 * Stand-in for the ValreDor resource adapter's connection factory (com.valredor.j2eeconnector, served by no
 * registry). The container creates it from its resource settings; the setting IorFile names the file in which
 * the running InterchangeServer left the reference of its access engine (<home>/<server>InterchangeServer.ior).
 */
package com.valredor.j2eeconnector.cci;

import javax.naming.Reference;
import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.ConnectionSpec;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResourceAdapterMetaData;

public class CwConnectionFactory implements ConnectionFactory
{
	private String iorFile;
	private Reference reference;

	public void setIorFile(String iorFile)
	{
		this.iorFile = iorFile;
	}

	public String getIorFile()
	{
		return iorFile;
	}

	public Connection getConnection() throws ResourceException
	{
		return new CwConnection(this);
	}

	public Connection getConnection(ConnectionSpec spec) throws ResourceException
	{
		return getConnection();
	}

	public RecordFactory getRecordFactory() throws ResourceException
	{
		return new CwRecordFactory();
	}

	public ResourceAdapterMetaData getMetaData() throws ResourceException
	{
		throw new NotSupportedException("getMetaData");
	}

	public void setReference(Reference reference)
	{
		this.reference = reference;
	}

	public Reference getReference()
	{
		return reference;
	}
}
