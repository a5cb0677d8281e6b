/*
 * Stand-in for the ValreDor resource adapter's interaction (com.valredor.j2eeconnector, served by no registry):
 * runs a collaboration scenario on the running InterchangeServer through its access engine.
 */
package com.valredor.j2eeconnector.cci;

import com.valredor.j2eeconnector.specs.CwInteractionSpec;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.Interaction;
import javax.resource.cci.InteractionSpec;
import javax.resource.cci.Record;
import javax.resource.cci.ResourceWarning;

public class CwInteraction implements Interaction
{
	private CwConnection connection;

	CwInteraction(CwConnection connection)
	{
		this.connection = connection;
	}

	/**
	 * The input record is named "<business object>:<verb>" and holds the attributes to set; the spec names the
	 * collaboration and its port. The business object the scenario leaves comes back as a mapped record.
	 */
	public Record execute(InteractionSpec spec, Record input) throws ResourceException
	{
		throw new ResourceException("not yet");
	}

	public boolean execute(InteractionSpec spec, Record input, Record output) throws ResourceException
	{
		throw new NotSupportedException("execute with an output record");
	}

	public void close() throws ResourceException
	{
	}

	public Connection getConnection()
	{
		return connection;
	}

	public ResourceWarning getWarnings() throws ResourceException
	{
		return null;
	}

	public void clearWarnings() throws ResourceException
	{
	}
}
