package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

/** One balloon of {@link BalloonAnimation}: where it is, how fast it rises and sways. */
public final class BalloonSprite {
    public Bitmap bitmap;
    public Paint paint;
    public RectF bounds;
    /** Rising speed, in pixels per second. */
    public float velocity;
    public float baseVelocity;
    public float sway;
    public float swaySpeed;
    public float fade;

    public RectF getBounds() {
        return bounds;
    }
}
