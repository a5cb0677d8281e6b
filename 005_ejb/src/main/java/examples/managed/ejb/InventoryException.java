package examples.managed.ejb;

/*****************************************************************************

  Sample Component

  Module: Exception for Inventory
  
  Description:
  This module implements a generic exception class.
  Specific methods on the Inventory interface may define
  the respective methods.
  
******************************************************************************/
public class InventoryException extends java.lang.Exception {

  /** Default constructor */
  public InventoryException() {
  }

  /** This constructor takes a message describing the cause of this exception
      and should be passed to the base class constructor. */
  public InventoryException(String message) {
    // Passed on so that getMessage returns it. There is no cause parameter, so callers put the
    // cause's text into the message.
    super(message);
  }
}
