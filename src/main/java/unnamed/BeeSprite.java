package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A bee flying across a bee game scene (BeeView, FlyingBeeView): it moves by its velocity, its
 * vertical speed changes by accelerationY, and its wings flap between the frames all bees share.
 * direction (-1 or 1) tells which way it faces.
 */
public final class BeeSprite {
    /** The wing frames, the same for every bee. */
    public static Bitmap[] frames;

    public RectF bounds;
    public Paint paint;
    public float velocityX;
    public float velocityY;
    public float accelerationY;
    public int direction;
    /** Frames drawn so far, which picks the wing frame. */
    public int frameCount;

    /** Draws the bee at its bounds, facing its way, with the next wing frame. */
    public void draw(Canvas canvas, Matrix matrix) {
        Bitmap[] all = frames;
        if (all == null || all.length == 0 || bounds == null) {
            return;
        }
        Bitmap frame = all[(frameCount / 2) % all.length];
        frameCount++;
        if (frame == null || frame.isRecycled()) {
            return;
        }
        matrix.reset();
        boolean facesLeft = velocityX < 0.0f || (velocityX == 0.0f && direction < 0);
        if (facesLeft) {
            matrix.setScale(-1.0f, 1.0f);
            matrix.postTranslate(bounds.left + frame.getWidth(), bounds.top);
        } else {
            matrix.setTranslate(bounds.left, bounds.top);
        }
        canvas.drawBitmap(frame, matrix, paint);
    }
}
