package unnamed;

/** A sound to play once the current one ends (no listener): see {@link CompletionDispatcher}. */
public final class PlayRequest {
    public final Object soundManager;
    public final Object context;
    public final int sound;

    public PlayRequest(Object soundManager, Object context, int sound) {
        this.soundManager = soundManager;
        this.context = context;
        this.sound = sound;
    }
}
