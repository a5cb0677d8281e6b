// Stands in for the ORB vendor's object activation daemon interface; no such daemon runs here.
package com.inprise.vbroker.Activation;

public interface OAD extends org.omg.CORBA.Object
{
}
