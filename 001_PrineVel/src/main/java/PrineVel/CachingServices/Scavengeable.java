/*
 * Extends Cacheable with a scavenged flag and a canScavenge check that receives the ObjectPool
 * holding the object.
 */
package PrineVel.CachingServices;

public interface Scavengeable extends Cacheable
{

	public abstract void setScavengedBit();

	public abstract void resetScavengedBit();

	public abstract boolean isScavenged();

	public abstract boolean canScavenge(ObjectPool objectpool) throws OperationFailedException;
}
