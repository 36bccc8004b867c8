package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A trolley of the colours amusement-park game (TrolleyGameView): the trolley picture over a
 * box (headBounds) filled with its colour (paint, colorIndex). Trolleys wait at their home point
 * while available; one that was picked up or placed is not drawn there.
 */
public final class Trolley {
    /** The trolley picture; all trolleys are the same size. */
    public static Bitmap sprite;

    public RectF bounds;
    public RectF headBounds;
    public Paint paint;
    public int colorIndex;
    public boolean available;
    public float homeX;
    public float homeY;
    public float originX;
    public float originY;
    public float halfWidth;
    public float halfHeight;
    public float laneOffset;
    public float offsetX;
    public float offsetY;
    public double scaleFactor;

    /** Draws the coloured box and the trolley over it, unless the trolley has left home. */
    public void draw(Canvas canvas, Matrix matrix) {
        if (!available || bounds == null || sprite == null || sprite.isRecycled()) {
            return;
        }
        if (headBounds != null && paint != null) {
            canvas.drawRect(headBounds, paint);
        }
        matrix.setTranslate(bounds.left, bounds.top);
        canvas.drawBitmap(sprite, matrix, null);
    }

    /** Moves a displaced trolley back to its home point (offsetX/offsetY shrink to nothing). */
    public void update(float deltaTime) {
        if (bounds == null || (offsetX == 0.0f && offsetY == 0.0f)) {
            return;
        }
        float keep = Math.max(0.0f, 1.0f - 5.0f * deltaTime);
        float nx = offsetX * keep;
        float ny = offsetY * keep;
        bounds.offset(nx - offsetX, ny - offsetY);
        if (headBounds != null) {
            headBounds.offset(nx - offsetX, ny - offsetY);
        }
        offsetX = Math.abs(nx) < 0.5f ? 0.0f : nx;
        offsetY = Math.abs(ny) < 0.5f ? 0.0f : ny;
    }
}
