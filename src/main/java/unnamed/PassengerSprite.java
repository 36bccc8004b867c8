package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A trolley of the numbers amusement-park game (TrolleyGameView2): it circles an ellipse around
 * (centerX, centerY) and shows the digits of its number; it can be dragged onto the cloud that
 * names the same number (numberId).
 */
public final class PassengerSprite {
    public Bitmap bitmap;
    public RectF bounds;
    public Paint paint;
    public String text;
    public float textX;
    public float textY;
    public int numberId;
    public boolean draggable;
    public float centerX;
    public float centerY;
    public float radiusX;
    public float radiusY;
    public float angle;
    public float angularSpeed;
    public float currentX;
    public float lastX;
    public float lastY;

    /** Draws the trolley at its bounds and its number over it. */
    public void draw(Canvas canvas, Matrix matrix) {
        if (bitmap == null || bitmap.isRecycled() || bounds == null) {
            return;
        }
        matrix.setTranslate(bounds.left, bounds.top);
        canvas.drawBitmap(bitmap, matrix, null);
        if (text != null && paint != null) {
            canvas.drawText(text, bounds.left + textX, bounds.top + textY, paint);
        }
    }
}
