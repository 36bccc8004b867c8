/*
 * Wraps an android.graphics.Canvas; translate and scale pass straight through, changing the matrix
 * for all later drawing on it.
 */
package unnamed;

import android.graphics.Canvas;

/** The canvas a draw scope draws on. */
public class DrawCanvas {
    public final Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    public void scale(float sx, float sy) {
        canvas.scale(sx, sy);
    }
}
