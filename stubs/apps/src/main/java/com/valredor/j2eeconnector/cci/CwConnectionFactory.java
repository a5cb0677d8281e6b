/*
 * Stand-in for the ValreDor resource adapter's connection factory (com.valredor.j2eeconnector, served by no
 * registry). The container creates it from its resource settings; the setting IorFile names the file in which
 * the running InterchangeServer left the reference of its access engine (<home>/<server>InterchangeServer.ior).
 */
package com.valredor.j2eeconnector.cci;

import IdlAccessInterfaces.IAccessEngine;
import IdlAccessInterfaces.IAccessEngineHelper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import javax.naming.Reference;
import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.ConnectionSpec;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResourceAdapterMetaData;

import org.omg.CORBA.ORB;

public class CwConnectionFactory implements ConnectionFactory
{
	private String iorFile;
	private Reference reference;
	private ORB orb;

	public void setIorFile(String iorFile)
	{
		this.iorFile = iorFile;
	}

	public String getIorFile()
	{
		return iorFile;
	}

	/**
	 * The access engine of the running server, from the reference in its IOR file (read on every call, so that a
	 * restarted server is found).
	 */
	synchronized IAccessEngine getAccessEngine() throws ResourceException
	{
		String ior;
		try
		{
			ior = new String(Files.readAllBytes(Paths.get(iorFile))).trim();
		}
		catch (IOException e)
		{
			throw new ResourceException("Cannot read the IOR file of the InterchangeServer: " + e);
		}
		if (orb == null)
		{
			// the served ORB itself, whatever an orb.properties in the user's home names
			Properties props = new Properties();
			props.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
			// a server that is down is given up after about a second instead of a minute
			props.put("com.sun.corba.ee.transport.ORBTCPConnectTimeouts", "100:1000:100:500");
			orb = ORB.init(new String[0], props);
		}
		return IAccessEngineHelper.narrow(orb.string_to_object(ior));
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
