package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

/** One balloon rising through a balloon game: its picture, place, speed and sway. */
public final class Balloon {
    /** What the balloon carries (a letter, colour or animal index). */
    public int index;
    public Bitmap bitmap;
    public Paint paint;
    /** Where the balloon is on the screen. */
    public RectF bounds;
    /** Rising speed now, and the two speeds it switches between (fast near the bottom). */
    public float speed;
    public float fastSpeed;
    public float baseSpeed;
    /** Sway angle in degrees and how fast it changes. */
    public float tilt;
    public float tiltSpeed;
    /** Grows from 0 to 1 as the balloon appears. */
    public float scale;
}
