package Connector;

import PrineVel.Connectors.ConnStatus;
import PrineVel.Connectors.ConnectorManager;
import PrineVel.CxExceptionObject;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.BusObjSpecSessionException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.CwConnectorSubInfo;
import PrineVel.Messaging.CwProperty;
import PrineVel.ReturnStatusDescriptor;

/**
 * The controller class provides an interface for the
 * Mediator methods used by the ConnectorManager. These methods 
 * enable the ConnectorManager to pass BOs to the 
 * mediator and to log messages.
 */
public interface Controller extends ConnectorManager 
{
    public void logAgentMsg(String msg);
    public void logAgentMsgWithSeverity(String msg, int severity);
    public int deliverBusObj(BusObjMsgObject bomObj);
    public void consumeSync(String passPhrase, DeliveryItem item, ReturnStatusDescriptor returnStatusDesc);
    public String[] getCollabNames();
    public void setAgentDomainState(int state);
    public void setAppDomainState(int state);
    public CwConnectorSubInfo[] getConnectorSubInfo();
    public ConnStatus getStatus();
    public void logMsg(CxExceptionObject ce);    
    public String[] getAllSerializedSpecs() throws BusObjSpecSessionException;
    public CwProperty[] getDeltaSupportForAgentBOs();
}
