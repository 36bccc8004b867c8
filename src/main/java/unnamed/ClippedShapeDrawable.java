/*
 * Draws its shape through the parent class but, when a clip rectangle is set, first removes that
 * rectangle from the canvas so a hole stays undrawn. The rectangle lives in shapeState, which
 * setClipRect edits in place and mutate replaces.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * A shape drawable that leaves a rectangle of its shape undrawn.
 */
public final class ClippedShapeDrawable extends fk1 {

    public static final int DEFAULT_FLAGS = 0;
    public e60 shapeState;

    public ClippedShapeDrawable(dk1 shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }


    @Override
    public void f(Canvas canvas) {
        // An empty rectangle means no hole, so drawing skips the save, clip and restore.
        if (shapeState.r.isEmpty()) {
            super.f(canvas);
        } else {
            // save and restore bracket the clip so the excluded area does not affect later drawing
            // on the same canvas.
            canvas.save();
            // Below API 26, clipRect with DIFFERENCE cuts the rectangle out; API 26 and above use
            // sj.r instead.
            if (Build.VERSION.SDK_INT >= 26) {
                sj.r(canvas, shapeState.r);
            } else {
                canvas.clipRect(shapeState.r, Region.Op.DIFFERENCE);
            }
            super.f(canvas);
            canvas.restore();
        }
    }

    @Override
    public Drawable mutate() {
        // Replaces shapeState with a new e60 built from the current one and returns this same
        // drawable.
        shapeState = new e60(shapeState);
        return this;
    }

    public void setClipRect(float l, float t, float r, float b) {
        RectF existingRect = shapeState.r;
        // Only a changed rectangle calls invalidateSelf, so repeating the same bounds causes no
        // redraw.
        if (l != existingRect.left
                || t != existingRect.top
                || r != existingRect.right
                || b != existingRect.bottom) {
            existingRect.set(l, t, r, b);
            invalidateSelf();
        }
    }
}
