/*
 * Stand-in for the ValreDor resource adapter's interaction (com.valredor.j2eeconnector, served by no registry):
 * runs a collaboration scenario on the running InterchangeServer through its access engine.
 */
package com.valredor.j2eeconnector.cci;

import com.valredor.j2eeconnector.specs.CwInteractionSpec;

import IdlAccessInterfaces.ICxAccessError;

import PrineVel.BusinessObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.Map;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.Interaction;
import javax.resource.cci.InteractionSpec;
import javax.resource.cci.MappedRecord;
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
		CwInteractionSpec cwSpec = (CwInteractionSpec) spec;
		String recordName = input.getRecordName();
		int colon = recordName.indexOf(':');
		if (colon < 0)
			throw new ResourceException("Record name \"" + recordName + "\" is not <business object>:<verb>");
		String verb = recordName.substring(colon + 1);
		try
		{
			BusinessObject busObj = new BusinessObject(recordName.substring(0, colon));
			for (Iterator i = ((Map) input).entrySet().iterator(); i.hasNext();)
			{
				Map.Entry attr = (Map.Entry) i.next();
				busObj.setAttrValue((String) attr.getKey(), attr.getValue());
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(busObj);
			out.close();
			byte[] result = connection.factory.getAccessEngine().IexecuteCollaboration(
				cwSpec.getCollaborationName(), cwSpec.getPortName(), verb, bytes.toByteArray());
			busObj = (BusinessObject) new ObjectInputStream(new ByteArrayInputStream(result)).readObject();
			// the attributes that hold a value
			MappedRecord output = new CwMappedRecord(busObj.getName());
			for (int i = 0; i < busObj.getAttrCount(); i++)
			{
				if (busObj.getAttrValue(i) != null)
					output.put(busObj.getAttrName(i), busObj.getAttrValue(i));
			}
			return output;
		}
		catch (ICxAccessError e)
		{
			throw new ResourceException(cwSpec + ": " + e.message);
		}
		catch (ResourceException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new ResourceException(cwSpec + ": " + e);
		}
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
