package unnamed;

/** Callbacks of a game screen; activity is the screen they act on. */
public class BalloonSession {
    public final Object activity;

    public BalloonSession(Object activity) {
        this.activity = activity;
    }
}
