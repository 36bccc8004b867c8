package unnamed;

/**
 * The second sound of a pair and its listener, played when the first ends: see
 * {@link CompletionDispatcher}.
 */
public final class ReplayRequest {
    public final Object listener;
    public final Object manager;
    public final Object context;
    public final int soundId;

    public ReplayRequest(Object listener, Object manager, Object context, int soundId) {
        this.listener = listener;
        this.manager = manager;
        this.context = context;
        this.soundId = soundId;
    }
}
