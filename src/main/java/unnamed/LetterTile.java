package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * One letter bubble of the missing-letter game: the bubble picture with its letter, bobbing up and
 * down around where it was placed and swaying a little. A grabbed bubble is copied while it is
 * dragged.
 */
public final class LetterTile {
    public RectF bounds;
    public Bitmap bitmap;
    /** Paints the letter (its colour, boldness and size). */
    public Paint paint;
    /** Paints the bubble picture; null uses none. */
    public Paint textPaint;
    public float textSize;
    /** The letter shown and the tag of the fish it belongs to. */
    public String letter;
    public String tag;
    public int index;
    /** Bubble height; it bobs between baseTop - height / 7 and baseTop. */
    public float height;
    public float baseTop;
    /** Where the letter sits inside the bubble. */
    public float textOffsetX;
    public float textOffsetY;
    public boolean active;
    public float speed;
    public float initialSpeed;
    public float velocityY;
    public float angle;
    public float angularSpeed;

    /** Draws the bubble turned by its sway angle, and its letter on it. */
    public void draw(Canvas canvas, Matrix matrix) {
        if (bounds == null) {
            return;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            matrix.reset();
            matrix.postScale(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
            matrix.postRotate(angle, bounds.width() / 2f, bounds.height() / 2f);
            matrix.postTranslate(bounds.left, bounds.top);
            canvas.drawBitmap(bitmap, matrix, textPaint);
        }
        if (letter != null && paint != null) {
            canvas.drawText(letter, bounds.left + textOffsetX, bounds.top + textOffsetY, paint);
        }
    }
}
