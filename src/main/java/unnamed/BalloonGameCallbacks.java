package unnamed;

/** Callbacks of the colour balloon game; session holds the screen. */
public class BalloonGameCallbacks {
    public final Object session;

    public BalloonGameCallbacks(Object session) {
        this.session = session;
    }
}
