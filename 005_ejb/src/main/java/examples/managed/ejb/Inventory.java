package examples.managed.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/*****************************************************************************

 Sample Component

 Module: & Interface:
 Inventory

 Description:
 This interface exposes operations on the sample component -
 it must extend Ejb Object. This operation should define its
 business methods.

******************************************************************************/
public interface Inventory extends EJBObject {

  /** Retrieve the price of the item for the given item id */
  public double retrievePrice(String itemId)
    throws InventoryException, RemoteException;

}
