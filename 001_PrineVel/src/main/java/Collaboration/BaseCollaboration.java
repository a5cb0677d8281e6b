package Collaboration;

import Connector.Controller;
import PrineVel.BusinessObject;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.ReturnStatusDescriptor;

import java.util.Hashtable;
import java.util.LinkedList;

/**
 * The base of generated collaboration templates: the queue of execution paths (continuation
 * contexts) a scenario runs, the node helpers the generated code calls, and the ports.
 * A port is bound to a connector with bindPort(portName, connector) before a scenario runs (the
 * engine does it for each port of a collaboration object; see Connector.BusObjManager.bindPort);
 * send hands a business object to the connector bound to the port it names.
 */
public class BaseCollaboration
{
	/** Exception type of a failed service call (send). */
	public static final String SERVICE_CALL_EXCEPTION = "ServiceCallException";

	protected int _executionPathCount = 0;
	protected ContinuationContext _currCC;
	protected boolean[] _bc = new boolean[1];
	protected int[] _bcNext = new int[1];
	protected String[] _exp = new String[1];
	protected int[] _expHdl = new int[1];

	private LinkedList _ccQueue = new LinkedList();
	private Hashtable _variables = new Hashtable();
	private Hashtable _ports = new Hashtable();
	private boolean _exitStatus = false;

	public BaseCollaboration()
	{
	}

	public void bindPort(String portName, Controller connector)
	{
		_ports.put(portName, connector);
	}

	/**
	 * Runs the scenario of that name; the generated template handles its own scenarios and hands
	 * every other name here.
	 */
	public BusObj executeScenario(String collabScenarioName, BusObj busObj) throws CollaborationException
	{
		throw new CollaborationException("UnknownScenarioException", "Unknown scenario " + collabScenarioName);
	}

	protected void _addVariable(String name, BusObj busObj)
	{
		_variables.put(name, busObj);
	}

	protected void _enqueueCC(ContinuationContext cc)
	{
		_ccQueue.addLast(cc);
	}

	protected ContinuationContext _dequeueCC() throws CollaborationException
	{
		if (_ccQueue.isEmpty())
		{
			throw new CollaborationException("CollaborationException", "No execution path is waiting to run");
		}
		return (ContinuationContext) _ccQueue.removeFirst();
	}

	protected boolean _getExitStatus()
	{
		return _exitStatus;
	}

	protected void _codeNext(int node, ContinuationContext cc)
	{
		cc.nextNode = node;
		cc.internalState = 0;
		_enqueueCC(cc);
	}

	protected void _codeReqDone(ContinuationContext cc)
	{
		cc.internalState = 0;
	}

	/**
	 * Goes on at the target of the first true branch condition (clearing it); with none the path
	 * fails.
	 */
	protected void _codeBranch(boolean[] bc, int[] next, int count, ContinuationContext cc)
	{
		for (int i = 0; i < count; i++)
		{
			if (bc[i])
			{
				bc[i] = false;
				_codeNext(next[i], cc);
				return;
			}
		}
		_fail(cc, "CollaborationException", "No branch condition holds");
	}

	/**
	 * Goes on at the handler of the exception's type, else at the default node (if above 0), else
	 * the path fails with the exception's type and message.
	 */
	protected void _codeException(Exception e, String[] exp, int[] expHdl, int count, ContinuationContext cc, int deflt)
	{
		String type = (e instanceof CollaborationException) ? ((CollaborationException) e).getType() : e.getClass().getName();
		for (int i = 0; i < count; i++)
		{
			if (type.equals(exp[i]))
			{
				_codeNext(expHdl[i], cc);
				return;
			}
		}
		if (deflt > 0)
		{
			_codeNext(deflt, cc);
			return;
		}
		_fail(cc, type, e.getMessage());
	}

	/**
	 * Sends the path to node 0, where the template throws the failure to its caller. The path ends
	 * there, so it no longer counts as running: a later scenario on this instance starts from 0.
	 */
	private void _fail(ContinuationContext cc, String type, String msg)
	{
		cc.exceptionType = type;
		cc.exceptionMsg = msg;
		_executionPathCount--;
		_codeNext(0, cc);
	}

	/**
	 * Hands busObj with the verb to the connector bound to the port and waits for its answer,
	 * which busObj takes over in place; busObj is returned. The path is put back on the queue.
	 */
	protected BusObj send(String portName, BusObj busObj, String verb, ContinuationContext cc) throws CollaborationException
	{
		Controller connector = (Controller) _ports.get(portName);
		if (connector == null)
		{
			throw new CollaborationException(SERVICE_CALL_EXCEPTION, "Port " + portName + " is not bound to a connector");
		}
		try
		{
			busObj.setVerb(verb);
		}
		catch (BusObjInvalidVerbException e)
		{
			throw new CollaborationException(SERVICE_CALL_EXCEPTION, e.getMessage());
		}
		DeliveryItem item = new DeliveryItem();
		item.setContent(busObj);
		ReturnStatusDescriptor status = new ReturnStatusDescriptor();
		connector.consumeSync(null, item, status);
		if (status.getStatus() != ReturnStatusDescriptor.SUCCEED)
		{
			throw new CollaborationException(SERVICE_CALL_EXCEPTION, status.getErrorString());
		}
		busObj.copy((BusinessObject) item.getContent());
		_enqueueCC(cc);
		return busObj;
	}

	/**
	 * The second request is the one that would undo the first (compensation); it is not run.
	 */
	protected BusObj send(String portName, BusObj busObj, String verb, String compPortName, BusObj compBusObj,
		String compVerb, ContinuationContext cc) throws CollaborationException
	{
		return send(portName, busObj, verb, cc);
	}
}
