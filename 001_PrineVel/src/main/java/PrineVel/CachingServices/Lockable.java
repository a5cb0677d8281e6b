/*
 * Declares lock and unlock operations plus two status codes, in use (1) and available (2).
 */
package PrineVel.CachingServices;

public interface Lockable
{

	public final static int OBJECT_IN_USE = 1;
	public final static int OBJECT_AVAILABLE = 2;


	public abstract void lock() throws OperationFailedException;

	public abstract void unlock() throws OperationFailedException;
}
