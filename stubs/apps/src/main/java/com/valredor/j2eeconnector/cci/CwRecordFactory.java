/*
 * Stand-in for the ValreDor resource adapter's record factory (com.valredor.j2eeconnector, served by no
 * registry): a mapped record named "<business object>:<verb>" carries one business object.
 */
package com.valredor.j2eeconnector.cci;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.RecordFactory;

public class CwRecordFactory implements RecordFactory
{
	public MappedRecord createMappedRecord(String recordName) throws ResourceException
	{
		return new CwMappedRecord(recordName);
	}

	public IndexedRecord createIndexedRecord(String recordName) throws ResourceException
	{
		throw new NotSupportedException("createIndexedRecord");
	}
}
