package PrineVel.ThreadingServices;

/**
 * A thread of a thread pool.
 */
public class ThreadPoolThread extends Thread
{
}
