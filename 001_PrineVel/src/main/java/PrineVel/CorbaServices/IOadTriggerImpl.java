/*
 * Servant for the IOadTrigger CORBA interface; its constructor and start method have empty bodies.
 */
package PrineVel.CorbaServices;

import IdlStubs.IOadTriggerPOA;

public class IOadTriggerImpl
	extends IOadTriggerPOA
{

	public IOadTriggerImpl()
	{
	}

	public void start()
	{
	}
}
