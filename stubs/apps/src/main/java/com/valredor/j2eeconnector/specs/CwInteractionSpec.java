/*
 * Stand-in for the ValreDor resource adapter's interaction spec (com.valredor.j2eeconnector, served by no
 * registry): names the collaboration and the port through which an interaction runs.
 */
package com.valredor.j2eeconnector.specs;

import javax.resource.cci.InteractionSpec;

public class CwInteractionSpec implements InteractionSpec
{
	private String collaborationName;
	private String portName;

	/**
	 * @param collaborationAndPort "<collaboration>:<port>", e.g. "Sample_RAforValreDor_Item_to_Port:FromObject"
	 */
	public CwInteractionSpec(String collaborationAndPort)
	{
		int colon = collaborationAndPort.indexOf(':');
		if (colon <= 0 || colon == collaborationAndPort.length() - 1)
			throw new IllegalArgumentException("Expected <collaboration>:<port>, got \"" + collaborationAndPort + "\"");
		collaborationName = collaborationAndPort.substring(0, colon);
		portName = collaborationAndPort.substring(colon + 1);
	}

	public String getCollaborationName()
	{
		return collaborationName;
	}

	public String getPortName()
	{
		return portName;
	}

	public String toString()
	{
		return collaborationName + ":" + portName;
	}
}
