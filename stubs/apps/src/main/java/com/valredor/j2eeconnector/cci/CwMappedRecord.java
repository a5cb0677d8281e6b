/*
 * Stand-in for the ValreDor resource adapter's mapped record (com.valredor.j2eeconnector, served by no
 * registry): the attributes of one business object by name.
 */
package com.valredor.j2eeconnector.cci;

import java.util.HashMap;

import javax.resource.cci.MappedRecord;

public class CwMappedRecord extends HashMap implements MappedRecord
{
	private String recordName;
	private String description;

	public CwMappedRecord(String recordName)
	{
		this.recordName = recordName;
	}

	public String getRecordName()
	{
		return recordName;
	}

	public void setRecordName(String recordName)
	{
		this.recordName = recordName;
	}

	public String getRecordShortDescription()
	{
		return description;
	}

	public void setRecordShortDescription(String description)
	{
		this.description = description;
	}

	public Object clone()
	{
		return super.clone();
	}
}
