package unnamed;

/** The callback waiting for an ad web view to get ready, and that web view; lock on the holder. */
public class SyncHolder {
    public CallbackHolder pendingCallback;
    public AdCallback2 adCallback;
}
