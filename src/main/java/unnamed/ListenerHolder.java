package unnamed;

/** The listener told when a sound ends, with the context it played in: see {@link CompletionDispatcher}. */
public final class ListenerHolder {
    public final Object context;
    public final Object listener;

    public ListenerHolder(Object context, Object listener) {
        this.context = context;
        this.listener = listener;
    }
}
