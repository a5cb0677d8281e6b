package examples.managed.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/*****************************************************************************

 Sample Component

 Module: Interface & Interface:
 InventoryHome

 Description:
 This interface contains the life cycle methods for the Inventory
 component - it must extend Ejb Home.

******************************************************************************/
public interface InventoryHome extends EJBHome {

  /** Creates a new inventory component instance */
  public Inventory create()
    throws CreateException, RemoteException;

}
