package unnamed;

/** The pixel-drawing screen and the container its follow-up work is posted to. */
public class PixelCallbacks {
    public final Object activity;
    public final Object container;

    public PixelCallbacks(Object activity, Object container) {
        this.activity = activity;
        this.container = container;
    }
}
