package PrineVel.ThreadingServices;

/**
 * An interface to handle an asynchronous callback when a thread completes.
 */

public interface ThreadCallback
{
    /**
     * A callback from the thread that was started.
     */
    public void callback();
}
