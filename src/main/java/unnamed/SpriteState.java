/*
 * Mutable holder for one sprite's drawing state, such as bitmap, bounds, paint, alpha, offsets and
 * speed; alpha starts at 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

public final class SpriteState {
    public float alpha = 0.0f;
    public Bitmap bitmap;
    public RectF bounds;
    public Paint paint;
    public int passengerId;
    public int sourceType;
    public float speed;
    public float offsetX;
    public float offsetY;
}
