package unnamed;

/**
 * A request waiting in a RequestQueue: the work that runs it, and whether a failure of it also
 * starts every request queued after it.
 */
public class PendingRequest {
    public final RequestQueue queue;
    public final Runnable work;
    public final boolean drainOnFailure;
    public RequestResult result;

    public PendingRequest(RequestQueue queue, Runnable work, boolean drainOnFailure) {
        this.queue = queue;
        this.work = work;
        this.drainOnFailure = drainOnFailure;
    }
}
