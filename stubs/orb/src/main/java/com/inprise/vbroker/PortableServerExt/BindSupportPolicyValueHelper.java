// Stands in for the ORB vendor's helper of the bind support policy value.
package com.inprise.vbroker.PortableServerExt;

public abstract class BindSupportPolicyValueHelper
{
	public static void insert(org.omg.CORBA.Any a, BindSupportPolicyValue that)
	{
		a.insert_ulong(that.value());
	}
}
