/*
 * Command-line client that connects to a naming service, looks up a remote inventory EJB home,
 * creates a bean, prints one item's price and removes the bean. main reads four arguments, builds
 * the context, then looks up and narrows the home through the helper methods. Any failure in those
 * steps or in the bean calls prints a message and exits with status 1.
 */
package examples.managed;

import examples.managed.ejb.Inventory;
import examples.managed.ejb.InventoryHome;

import java.util.Hashtable;
import java.util.Properties;

import javax.ejb.EJBObject;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class Client {

    public static void main(String[] args) {

        // Exactly four arguments are required; any other count prints usage and exits before any
        // naming work starts.
        if (args.length != 4) {
            System.out.println("Usage: <provider URL> <initial context factory class> <EJB home JNDI name> <itemId>");
            System.exit(1);
        }
        String contextProviderUrl = args[0];
        String contextFactoryClassName = args[1];
        String ejbHomeJndiName = args[2];
        String itemId = args[3];

        // Both helpers call System.exit on failure, so when main continues the context and home
        // are non-null.
        Context context = getInitialContext(contextProviderUrl, contextFactoryClassName);
        InventoryHome inventoryHome = lookupInventoryHome(context, ejbHomeJndiName);

        // Create bean
        Inventory inventory = null;
        try {
            System.out.println("Creating bean...");
            // If create() throws, inventory stays null, which the cleanup in the catch block
            // checks before removing.
            inventory = inventoryHome.create();
            System.out.println("Created bean. Retrieving price...");
            // Any exception from the price call or the removal that follows skips the price output
            // and goes straight to the error path.
            double price = inventory.retrievePrice(itemId);
            System.out.println("Price of " + itemId + " = " + price);
            ((EJBObject) inventory).remove();
        }
        catch (Exception e) {
            System.err.println("An error occurred while attempting to retrieve price of " + itemId +
                    ". Error:\n" + e + "\nCheck application server logs for possibly more details." +
                    "\nVerify that ValreDor ICS is running.");
            try {
                // Removal is retried only when a bean was created; its own failure is ignored so
                // the first error's message and exit code stand.
                if (inventory != null)
                    ((EJBObject) inventory).remove();
            }
            catch (Exception ignore) {
            }
            System.exit(1);
        }

        System.out.println("Done");
    }

    private static InitialContext getInitialContext(String contextProviderUrl, String contextFactoryClassName) {
        System.out.println("Establishing initial context to lookup EJB...");
        InitialContext initialContext = null;
        try {
            // Properties serves as the environment table; only the factory class and provider URL
            // are set before InitialContext is built.
            Hashtable h = new Properties();
            h.put(Context.INITIAL_CONTEXT_FACTORY, contextFactoryClassName);
            h.put(Context.PROVIDER_URL, contextProviderUrl);
            initialContext = new InitialContext(h);
            System.out.println("Established initial context.");
        }
        catch (NamingException e) {
            System.err.println("Unable to establish initial context to lookup bean: " + e +
                    ". Verify that your appplication server is running.");
            System.exit(1);
        }
        return initialContext;
    }

    private static InventoryHome lookupInventoryHome(Context context, String ejbHomeJndiName) {
        System.out.println("Looking up object \"" + ejbHomeJndiName + "\"...");
        InventoryHome inventoryHome = null;
        try {
            // Narrow rather than cast directly, because a home stub obtained over RMI-IIOP need
            // not be a Java instance of InventoryHome.
            inventoryHome = (InventoryHome)narrow(context.lookup(ejbHomeJndiName), InventoryHome.class);
            System.out.println("Retrieved home stub \"" + ejbHomeJndiName + "\".");
        }
        catch (Exception e) {
            System.err.println("Home lookup failed: " + e + ". Verify that bean has been correctly configured and deployed.");
            System.exit(1);
        }
        return inventoryHome;
    }

    /**
     * A failed narrow throws, and the lookup method's catch of Exception turns that into an exit.
     */
    private static Object narrow(Object narrowFrom, Class narrowTo) {
        return PortableRemoteObject.narrow(narrowFrom, narrowTo);
    }

}
