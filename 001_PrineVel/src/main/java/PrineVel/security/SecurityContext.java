package PrineVel.security;

import PrineVel.CxConfig;
import PrineVel.security.authorization.AuthorizationContext;
import PrineVel.security.transportLayerSecurity.TLSContext;

/**
 * The security settings of this process, from its section of the configuration. No part of this
 * code base authorizes users or opens TLS connections, so both contexts are absent.
 */
public class SecurityContext
{
	public static final String SUBSYSTEM_NAME = "SECURITY";

	public SecurityContext(String subsystemName, CxConfig config) throws SecurityException
	{
	}

	/** @return null: no authorization is configured */
	public AuthorizationContext getAuthorizationContext()
	{
		return null;
	}

	/** @return null: no TLS is configured */
	public TLSContext getTLSContext(String url, String algorithm)
	{
		return null;
	}
}
