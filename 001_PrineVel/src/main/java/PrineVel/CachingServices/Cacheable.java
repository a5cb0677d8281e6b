/*
 * Contract for objects held by the cache: lockable items with a status, type, owner, name and link
 * that can release their resources or be destroyed.
 */
package PrineVel.CachingServices;

public interface Cacheable extends Lockable
{

	public abstract void releaseResources() throws OperationFailedException;

	public abstract void destroy() throws OperationFailedException;

	public abstract void setStatus(int status) throws OperationFailedException;

	public abstract int getStatus() throws OperationFailedException;

	public abstract Object getLink();

	public abstract int getObjectType();

	public abstract String getOwner();

	public abstract String getName();
}
