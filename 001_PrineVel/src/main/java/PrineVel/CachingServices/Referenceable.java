/*
 * Declares a get and set pair for one boolean reference flag; both may throw
 * OperationFailedException.
 */
package PrineVel.CachingServices;

public interface Referenceable
{

	public abstract boolean getReferenceBit() throws OperationFailedException;

	public abstract void setReferenceBit(boolean flag) throws OperationFailedException;
}
