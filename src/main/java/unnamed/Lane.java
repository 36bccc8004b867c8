package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A cloud of the colours amusement-park game (TrolleyGameView): it drifts between minX and maxX
 * and carries the name of a colour (colorIndex). When the trolley of that colour is dropped on
 * it, backgroundPaint tints it and it stops.
 */
public final class Lane {
    public Bitmap bitmap;
    public RectF bounds;
    public int colorIndex;
    public String text;
    public float textOffsetX;
    public float textOffsetY;
    public float speed;
    public float velocity;
    public float minX;
    public float maxX;
    public Paint backgroundPaint;
    public Paint textStrokePaint;
    public Paint textFillPaint;

    /** Draws the cloud, then the colour name with its outline. */
    public void draw(Canvas canvas, Matrix matrix) {
        if (bitmap == null || bitmap.isRecycled() || bounds == null) {
            return;
        }
        matrix.setTranslate(bounds.left, bounds.top);
        canvas.drawBitmap(bitmap, matrix, backgroundPaint);
        if (text != null) {
            float x = bounds.left + textOffsetX;
            float y = bounds.top + textOffsetY;
            if (textFillPaint != null) {
                canvas.drawText(text, x, y, textFillPaint);
            }
            if (textStrokePaint != null) {
                canvas.drawText(text, x, y, textStrokePaint);
            }
        }
    }
}
