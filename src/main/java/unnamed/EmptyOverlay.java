/*
 * An overlay that takes part in layout but has no content: it reports zero-sized bounds and draws
 * nothing, built from the same config and anchor as any other BaseOverlay.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class EmptyOverlay extends BaseOverlay {
    /**
     * {@inheritDoc}
     */
    @Override
    public final void getContentBounds(RectF outBounds, Matrix transform, boolean applyParents) {
        super.getContentBounds(outBounds, transform, applyParents);
        // Overwrites whatever the base class put into outBounds, so the result is always an empty
        // rectangle, while the base call still runs first.
        outBounds.set(0, 0, 0, 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void drawContent(Canvas canvas, Matrix transform, int alpha,
                                  DrawState state) {
        // Do nothing.
    }

    public EmptyOverlay(OverlayConfig config, OverlayAnchor anchor) {
        super(config, anchor);
    }
}
