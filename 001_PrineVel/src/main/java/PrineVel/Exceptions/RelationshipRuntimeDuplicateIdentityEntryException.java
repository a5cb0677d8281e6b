/*
 * Relationship runtime data-access exception that also carries an int instance id, given by either
 * constructor.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeDuplicateIdentityEntryException extends RelationshipRuntimeDataAccessException
{
	/**
	 * Package-private, so same-package code can read it directly; otherwise it is read through
	 * getInstanceId.
	 */
	int instanceId;
	
	public RelationshipRuntimeDuplicateIdentityEntryException(String msg, int instanceId) 
	{
		super(msg);
		// Runs only after the super call, because the superclass must be constructed first.
		setInstanceId(instanceId);
	}

	public RelationshipRuntimeDuplicateIdentityEntryException(CxExceptionObject cxExceptionObject, int instanceId) 
	{
		super(cxExceptionObject);
		setInstanceId(instanceId);
	}
	
	public void setInstanceId(int instId)
	{
		instanceId = instId;
	}
	
	

	public int getInstanceId()
	{
		return instanceId;
	}

}
