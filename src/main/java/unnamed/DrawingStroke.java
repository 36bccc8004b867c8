package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Xfermode;

/**
 * One step of a drawing's history, replayed when a step is undone: a stroke (its path and a copy
 * of its paint) or a stamp (its bitmap at left/top). A step with clip mode 1 stays inside the
 * region of the drawing at {@code regionIndex}.
 */
public final class DrawingStroke {
    public Path path;
    public Paint paint;
    public Bitmap bitmap;
    public int left;
    public int top;
    /** The region (see {@link PathRegionSet}) the step was drawn in. */
    public int regionIndex;
    /** 1 when the step is clipped to its region, else 0. */
    public int clipMode;
    public Xfermode xfermode;
    public int color;
    public float strokeWidth;
}
