package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * One balloon of the animals balloon game (BalloonAnimation2): where it is, its picture, which
 * animal it carries, how fast it rises and how it sways and fades in.
 */
public final class RectHolder {
    public RectF bounds;
    public Bitmap bitmap;
    public Paint paint;
    /** The animal the balloon carries. */
    public int index;
    public float speed;
    public float baseSpeed;
    /** Speed while the balloon is still near the bottom edge. */
    public float fastSpeed;
    /** Sway angle in degrees, kept between about -7 and 7. */
    public float tilt;
    public float tiltSpeed;
    /** Opacity from 0 to 1 while the balloon fades in. */
    public float fadeIn;

    /** Draws the balloon in its bounds, turned by its sway around its centre. */
    public void draw(Canvas canvas, Matrix matrix) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        matrix.reset();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), bounds, Matrix.ScaleToFit.FILL);
        matrix.postRotate(tilt, bounds.centerX(), bounds.centerY());
        if (paint != null) {
            paint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, fadeIn))));
        }
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
