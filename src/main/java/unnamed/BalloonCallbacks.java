package unnamed;

/** Callbacks of a game screen; activity is the screen they act on. */
public class BalloonCallbacks {
    public final Object activity;

    public BalloonCallbacks(Object activity) {
        this.activity = activity;
    }
}
