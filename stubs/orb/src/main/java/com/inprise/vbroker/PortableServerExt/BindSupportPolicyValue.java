// Stands in for the ORB vendor's bind support policy value (an IDL enum); the policy itself is made by
// com.inprise.vbroker.CORBA.DirectoryAgent.
package com.inprise.vbroker.PortableServerExt;

public class BindSupportPolicyValue implements org.omg.CORBA.portable.IDLEntity
{
	private int __value;

	public static final int _BY_INSTANCE = 0;
	public static final BindSupportPolicyValue BY_INSTANCE = new BindSupportPolicyValue(_BY_INSTANCE);

	public int value()
	{
		return __value;
	}

	protected BindSupportPolicyValue(int value)
	{
		__value = value;
	}
}
