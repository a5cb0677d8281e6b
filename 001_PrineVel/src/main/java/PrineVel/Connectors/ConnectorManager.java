package PrineVel.Connectors;

import PrineVel.CxVersion;

public interface ConnectorManager
{
	/**
	 * return Name of this connector (ConnAdmin name)
	 * @return connector name
	 */
	String getName();

	/**
	 * Provides the version of this connector
	 */
	CxVersion getVersion();

	void trace(String msg);

	Object getTransportManager();

	Object getConfig();

	void connectionEstablished();

	void connectionDropped();

}
