package unnamed;

/** A view that plays media and tells its listener when its window's visibility changes. */
public class PlayerHost {
    public VisibilityListener listener;

    /** Hears the visibility of a player's window change. */
    public interface VisibilityListener {
        void onWindowVisibilityChanged(int visibility);
    }
}
