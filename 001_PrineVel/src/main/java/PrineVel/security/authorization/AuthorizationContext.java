/*
 * Declares an empty authorization context class with no state or behaviour.
 */
package PrineVel.security.authorization;

public class AuthorizationContext
{
}
