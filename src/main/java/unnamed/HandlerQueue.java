package unnamed;

/**
 * Requests going from the main thread (mainLooper) to a worker thread (worker): count is the number
 * sent, cached the last answer.
 */
public class HandlerQueue {
    public Object mainLooper;
    public Object worker;
    public int count;
    public Object cached;

    /** Forgets the cached answer for a position once its request is sent. */
    public void release(int position) {
        cached = null;
    }
}
