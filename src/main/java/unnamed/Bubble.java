package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A number bubble of the missing-numbers game (Missing_Numbers_View): it bobs between lowerY and
 * upperY (its top edge) and carries a number (text, also label) drawn at (textX, textY) inside it.
 * Only an active bubble is shown and can be picked up.
 */
public final class Bubble {
    public Bitmap bitmap;
    public RectF bounds;
    public Paint paint;
    public String text;
    public String label;
    public float textX;
    public float textY;
    public float boxHeight;
    public boolean active;
    public float speedMin;
    public float speedMax;
    /** Lowest and highest top edge while bobbing (lowerY is the smaller y). */
    public float upperY;
    public float lowerY;
    /** Current vertical speed, signed; starts upwards at speedMax. */
    public float velocity;

    /** Draws an active bubble and its number. */
    public void draw(Canvas canvas, Matrix matrix) {
        if (!active || bitmap == null || bitmap.isRecycled() || bounds == null) {
            return;
        }
        matrix.setTranslate(bounds.left, bounds.top);
        canvas.drawBitmap(bitmap, matrix, null);
        if (text != null && paint != null) {
            canvas.drawText(text, bounds.left + textX, bounds.top + textY, paint);
        }
    }

    /** Bobs the bubble up and down between its limits. */
    public void update(float delta) {
        if (bounds == null || speedMax == 0.0f) {
            return;
        }
        if (velocity == 0.0f) {
            velocity = -speedMax;
        }
        if (bounds.top <= lowerY) {
            velocity = Math.abs(speedMin);
        } else if (bounds.top >= upperY) {
            velocity = -Math.abs(speedMax);
        }
        bounds.offset(0.0f, velocity * delta);
    }
}
