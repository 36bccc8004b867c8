package unnamed;

import android.graphics.Path;
import android.graphics.Xfermode;

/** One stroke of a drawing, kept so that undo can draw the others again with their own paint. */
public final class DrawnStroke {
    public final Path path;
    public final int color;
    public final float width;
    /** The eraser's clear mode, or null for paint. */
    public final Xfermode xfermode;

    public DrawnStroke(Path path, int color, float width, Xfermode xfermode) {
        this.path = path;
        this.color = color;
        this.width = width;
        this.xfermode = xfermode;
    }
}
