package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A cloud of the numbers amusement-park game (TrolleyGameView2): it drifts between minX and maxX
 * and names a number (numberId); all clouds share one bitmap.
 */
public final class LabelCloud {
    /** The cloud picture shared by every cloud; null once it has been recycled. */
    public static Bitmap bitmap;

    public RectF bounds;
    public Paint paint;
    public String text;
    public float textX;
    public float textY;
    public int numberId;
    public float speed;
    public float velocity;
    public float minX;
    public float maxX;
}
