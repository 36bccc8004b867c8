package unnamed;

import android.graphics.Path;

/** One stroke waiting to be shown by the hand: its path and how long the hand takes to follow it. */
public final class StrokePath {
    public Path path;
    public int duration;

    public StrokePath(Path path, int duration) {
        this.path = path;
        this.duration = duration;
    }
}
