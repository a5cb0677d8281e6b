package Server;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.Exceptions.CorbaActiveObjException;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.Servant;

/**
 * The Class OrbObjActivator is an utility class to register any object to orb with root POA
 *
 */
public class OrbObjActivator {
	/**
	 * Register object.
	 *
	 * @param servant Servant
	 * 
	 * @return the CORBA object reference
	 * 
	 * @throws CorbaActiveObjException Corba active obj exception
	 */
	public static org.omg.CORBA.Object registerObject(Servant servant) throws CorbaActiveObjException
	{
		org.omg.CORBA.Object objRef = null;
		try {
			// Uses the root POA, not the named POA that holds the server's main objects. Each
			// failure becomes CorbaActiveObjException carrying only the message, so the original
			// exception type is lost.
			objRef = CxCorbaConfig.getRootPOA().servant_to_reference(servant);
		}
		catch (ServantNotActive sna)
		{
			throw new CorbaActiveObjException(sna.getMessage());
		}
		catch (WrongPolicy wp)
		{
			throw new CorbaActiveObjException(wp.getMessage());
		}
		catch (SystemException se)
		{
			throw new CorbaActiveObjException(se.getMessage());
		}
		return objRef;
	}
}
