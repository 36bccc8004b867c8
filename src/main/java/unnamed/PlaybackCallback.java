package unnamed;

/**
 * Hears the end of a sound that a lesson fragment played (see {@link ClickReceiver}): 18 for the
 * animal drag-and-drop fragment's name and voice. It has no further step here yet; the fragment
 * goes on with its own timers and touches.
 */
public class PlaybackCallback implements ClickReceiver {
    public final int kind;
    public final Object target;

    public PlaybackCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStatus(int status) {
    }
}
