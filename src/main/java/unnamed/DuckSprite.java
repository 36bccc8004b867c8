package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A duck of the swimming-ducks scene (SwimmingDucksView): it drifts left at speed on the water
 * strip layerIndex, rocking by angle. source is the part of the bitmap drawn into bounds. Ducks
 * with the same groupId are let go together; a duck that is not draggable cannot be picked up.
 */
public final class DuckSprite {
    public Bitmap bitmap;
    public RectF source;
    public RectF bounds;
    public Paint paint;
    public float speed;
    public float angle;
    public float angleSpeed;
    public int layerIndex;
    public int groupId;
    public boolean draggable;

    /** Draws the duck into its bounds, turned by angle about its centre. */
    public void draw(Canvas canvas, Matrix matrix) {
        Bitmap picture = bitmap;
        if (picture == null || picture.isRecycled() || bounds == null) {
            return;
        }
        RectF from = source != null ? source : new RectF(0.0f, 0.0f, picture.getWidth(), picture.getHeight());
        matrix.setRectToRect(from, bounds, Matrix.ScaleToFit.CENTER);
        matrix.postRotate(angle, bounds.centerX(), bounds.centerY());
        canvas.drawBitmap(picture, matrix, paint);
    }

    /** Whether any part of the duck is still on a width x height scene. */
    public boolean isInBounds(float width, float height) {
        return bounds != null && bounds.right >= 0.0f && bounds.left <= width
                && bounds.bottom >= 0.0f && bounds.top <= height;
    }
}
