package unnamed;

/** Callbacks of a game screen; activity is the screen they act on. */
public class RoundCallbacks {
    public final Object activity;

    public RoundCallbacks(Object activity) {
        this.activity = activity;
    }
}
