package examples.managed.ejb;

import com.valredor.j2eeconnector.specs.CwInteractionSpec;

import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.Interaction;
import javax.resource.cci.InteractionSpec;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.RecordFactory;
import javax.rmi.PortableRemoteObject;

/*****************************************************************************

 Sample component for use under J2EE

 Module: Session Bean & Class:
 InventoryBean

 Description:
 This session bean illustrates how to access a ValreDor resource adapter
 from within another EJB.  It looks up the resource adapter's
 connection factory in an initial JNDI resource context,
 establishes a connection, and executes one of its collaborations.
 The JNDI name of the connection factory is read from the
 "AdapterJNDIName" property of the bean's environment.

 ****************************************************************************/
public class InventoryBean implements SessionBean {

  private SessionContext m_ctx; //Session context

  private String m_adapterJNDIName;
    //JNDI name for extracting the connection factory

  /** Retrieve the price of the item for the given item id */
  public double retrievePrice(String itemId) throws InventoryException {
    // Logs the item id in quotes so that empty or padded ids stand out in the log.
    System.out.println(
      "method retrievePrice invoked for \"" + itemId + "\".");

    // In order to acquire an outbound connection, a connection factory must be
    // obtained through a naming context.
    //
    // Connection factories are obtained based on the name they are bound with.

    ConnectionFactory factory = null;
    Connection connection = null;
    MappedRecord itemRecord = null;

    try {

      // open the connection to the resource adapter
      // ----------------------------------------------------------------
      System.out.println("Establishing connection to Resource Adapter for ValreDor...");
      // A failed lookup is already reported as an InventoryException, so it leaves this method
      // directly rather than through the ResourceException handler below.
      factory = lookupConnectionFactory();
      connection = factory.getConnection();
      System.out.println("Established connection.");

      // Execute the retrieve collaboration for the passed item id

      itemRecord =
        executeRetrieve(factory, connection, itemId);

    } catch (ResourceException e) {
      throw new InventoryException(
        "An error occurred accessing the Resource Adapter for ValreDor: " + e);
    } finally {
      try {
        // Runs on every path. If no connection was obtained, connection is still null, and that
        // exception is discarded along with any close failure so it cannot replace the one already
        // propagating.
        connection.close();
      } catch (Exception ignore) {
      }
      connection = null;
    }

    // Runs only after the connection is closed; the returned record is read without it.
    return extractPriceFromItemRecord(itemRecord);
  }

  /** Extract the 'Price' attribute from the 'Item' record */
  private double extractPriceFromItemRecord(MappedRecord itemRecord)
    throws InventoryException {
    // Checked separately so that a missing attribute and a non-numeric value give different
    // messages.
    if(!itemRecord.containsKey("Price")) {
      throw new InventoryException(
        "Returned \"Item\" does not contain attribute \"Price\". Verify that you provided a value for that attribute in your collaboration:\n"
          + itemRecord);
    }
    // Concatenation turns any value into text, for example Integer 12 gives "12" and then 12.0. A
    // null value becomes "null", which fails to parse and is reported below.
    String priceString = itemRecord.get("Price") + ""; //make a string
    try {
      return Double.parseDouble(priceString);
    } catch(NumberFormatException e) {
      throw new InventoryException(
        "Attribute \"Price\" in \"Item\" is not a number: " + priceString);
    }
  }

  private MappedRecord executeRetrieve(
    ConnectionFactory factory,
    Connection connection,
    String itemId)
    throws InventoryException {
    Interaction interaction = null;
    try {

      //To use the connection to drive work, an interaction must be created.
      //All interactions are performed using an Interaction Spec.

      // Create an input record.
      RecordFactory recordFactory = factory.getRecordFactory();
      MappedRecord inputRecord =
        recordFactory.createMappedRecord(
          "Sample_RAforValreDor_Item:Retrieve");
      // ItemId is the only input attribute that is set.
      inputRecord.put("ItemId", itemId);
      // Create an interaction spec
      InteractionSpec iSpec = null;
      // Any failure while building the spec, checked or not, is reported as an InventoryException.
      try {
        iSpec = new CwInteractionSpec("Sample_RAforValreDor_Item_to_Port:FromObject");
      } catch(Exception e) {
        throw new InventoryException(
          "Failed to create CwInteractionSpec instance: " + e);
      }

      // Create an interaction using the above connection.
      interaction = connection.createInteraction();

      // Now tell the interaction to execute with our input data.
      MappedRecord itemRecord = (MappedRecord)
        interaction.execute(iSpec, inputRecord);

      return itemRecord;

    } catch (ResourceException e) {
      throw new InventoryException(
        "The Resource Adapter for ValreDor reported an error executing the collaboration: " + e);
    } finally {
      try {
        // Runs on every path; a close failure (or no interaction) cannot replace the exception
        // already propagating.
        interaction.close();
      } catch (Exception ignore) {
      }
    }
  }

  /** Utility method that returns the ValreDor connection factory from JNDI */
  private ConnectionFactory lookupConnectionFactory()
    throws InventoryException {
    InitialContext cntx = null;
    ConnectionFactory factory;
    try {
      cntx = new InitialContext();
      Object fo = cntx.lookup(m_adapterJNDIName);
      // Only the naming context is released here; the looked-up factory reference stays usable.
      cntx.close(); //release Naming resources
      // A reference of the wrong type fails here and is reported by the catch below as a lookup
      // failure.
      factory = (ConnectionFactory)
 narrow(fo,ConnectionFactory.class);
        //rely on JNDI's Type Safe Narrow
    } catch (Exception e) {
      try {
        cntx.close(); //release Naming resources on failure too
      } catch (Exception ignore) {
      }
      throw new InventoryException(
        "An error occurred looking up the resource adapter connection factory \"" 
          + m_adapterJNDIName + "\": " + e 
          + ". Verify that adapter has been deployed successfully");
    }
    return factory;
  }

  // Narrows a looked-up reference to the given type
  private static Object narrow(Object ref, Class c) {
      return PortableRemoteObject.narrow(ref, c);
 }


  /** Utility method that looks up a session property */
  private Object lookupProperty(String name) throws CreateException {
    try {
      InitialContext cntx = new InitialContext();
      // Names are resolved relative to the bean's own environment, so "AdapterJNDIName" becomes
      // "java:comp/env/AdapterJNDIName".
      Object result = cntx.lookup("java:comp/env/" + name);
      cntx.close(); //release Naming resources
      return result;
    } catch (NamingException e) {
      // A CreateException makes the container fail the create call.
      throw new CreateException(
        e + "\nVerify that property \"" 
      + name + "\" has been specified in the deployment descriptor of the EJB");
    }
  }

  //////////////////////////////////////////////////////////////////
  // Bean methods.                                                //
  //////////////////////////////////////////////////////////////////

  public void ejbCreate() throws CreateException {
    // Read once per instance. The value must be a String, or the cast throws ClassCastException.
    m_adapterJNDIName = (String) lookupProperty("AdapterJNDIName");
  }

  public void setSessionContext(SessionContext ctx) throws EJBException {
    m_ctx = ctx;
  }

  public void ejbActivate() throws EJBException {
  }

  public void ejbPassivate() throws EJBException {
  }

  public void ejbRemove() throws EJBException {
  }
}
