package unnamed;

/**
 * A screen session with a parent session: it dispatches its pending holder and state, hands a
 * back press on to its parent, and waits timeout (ms) when its config is enabled.
 */
public class Session {
    public Session parent;
    public Holder pendingHolder;
    public Object pendingState;
    public long timeout;
    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    /** Hands the holder and state on; the base session keeps them as the pending ones. */
    public void dispatchHolder(Holder holder, Object state) {
        this.pendingHolder = holder;
        this.pendingState = state;
    }

    /** A back press reached this session; the base session passes it to its parent. */
    public void handleBack() {
        if (parent != null) {
            parent.handleBack();
        }
    }

    /** Whether a session waits before acting. */
    public static class Config {
        public boolean enabled;
    }
}
