package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** A balloon of {@link BalloonAnimation} that was touched and plays its popping frames. */
public final class PoppingBalloon {
    public Bitmap[] frames;
    public RectF bounds;
    /** Frames drawn so far. */
    public int frame;
    public boolean done;
    public float verticalOffset;
    public float sway;
    public float swaySpeed;
    public float fade;

    public Bitmap[] getFrames() {
        return frames;
    }
}
