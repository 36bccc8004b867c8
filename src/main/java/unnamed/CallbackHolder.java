package unnamed;

/** A client handle that holds the callbacks (target) a client's answers go to; kind tells its role. */
public final class CallbackHolder implements ClientHandle {
    public final int kind;
    public final Object target;
    /** The ad measurement sessions that pages start and finish, by id. */
    public final java.util.HashMap<String, AdSession> sessions = new java.util.HashMap<>();

    public CallbackHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Hands a value to the target when it is a value callback. */
    @SuppressWarnings("unchecked")
    public void onResult(Object value) {
        if (target instanceof android.webkit.ValueCallback) {
            ((android.webkit.ValueCallback<Object>) target).onReceiveValue(value);
        }
    }

    public void startSession(String id) {
        if (!sessions.containsKey(id)) {
            sessions.put(id, new AdSession(id));
        }
    }
}
