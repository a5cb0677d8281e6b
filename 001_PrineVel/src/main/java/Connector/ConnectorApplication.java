package Connector;

import PrineVel.BusinessObject;
import PrineVel.Exceptions.InterchangeExceptions;

import java.io.File;
import java.io.IOException;

/**
 * The application behind a connector, as a BusObjManager drives it. The class the connector's
 * configuration names has a public no-argument constructor.
 */
public interface ConnectorApplication
{
	/**
	 * Connects to the application; dataFile is the connector's DATA_FILE setting, null if unset.
	 */
	void open(File dataFile) throws IOException;

	/**
	 * Does what the object's verb asks for; what the application answers is filled into the object.
	 */
	void doVerb(BusinessObject bo) throws InterchangeExceptions;
}
