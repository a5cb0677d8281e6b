/*
 * Stand-in for the ValreDor resource adapter's connection (com.valredor.j2eeconnector, served by no registry):
 * hands out interactions that reach the server named by its factory; it holds nothing open itself.
 */
package com.valredor.j2eeconnector.cci;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.cci.Interaction;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.ResultSetInfo;

public class CwConnection implements Connection
{
	CwConnectionFactory factory;

	CwConnection(CwConnectionFactory factory)
	{
		this.factory = factory;
	}

	public Interaction createInteraction() throws ResourceException
	{
		return new CwInteraction(this);
	}

	public void close() throws ResourceException
	{
	}

	public LocalTransaction getLocalTransaction() throws ResourceException
	{
		throw new NotSupportedException("getLocalTransaction");
	}

	public ConnectionMetaData getMetaData() throws ResourceException
	{
		throw new NotSupportedException("getMetaData");
	}

	public ResultSetInfo getResultSetInfo() throws ResourceException
	{
		throw new NotSupportedException("getResultSetInfo");
	}
}
