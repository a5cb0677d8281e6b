/*
 * Declares an empty interface with no constants or methods.
 */
package PrineVel.WebServices;

public interface GatewayMessageConstants
{
}
