// Stands in for the ORB vendor's OAD helper: answers as when no activation daemon runs.
package com.inprise.vbroker.Activation;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;

public abstract class OADHelper
{
	public static OAD bind(ORB orb)
	{
		throw new OBJECT_NOT_EXIST("no activation daemon");
	}

	public static OAD bind(ORB orb, String host)
	{
		throw new OBJECT_NOT_EXIST("no activation daemon on " + host);
	}
}
