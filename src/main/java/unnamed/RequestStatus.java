package unnamed;

/** Whether a request was cancelled. */
public class RequestStatus {
    public volatile boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }
}
