/*
 * Declares an empty TLS context class with no state or behaviour.
 */
package PrineVel.security.transportLayerSecurity;

public class TLSContext
{
}
