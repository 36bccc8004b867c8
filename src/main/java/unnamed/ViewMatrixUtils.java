/*
 * accumulateMatrix builds the transform that maps a view's local coordinates into those of an
 * enclosing CoordinatorLayout. It does this by prepending each ancestor's offset, scroll and
 * matrix onto the given matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewMatrixUtils {
    public static final ThreadLocal tempRect = new ThreadLocal();
    public static final ThreadLocal tempMatrix = new ThreadLocal();

    /**
     * Prepends onto matrix the offsets, scrolls and transforms from layout down to view
     */
    public static void accumulateMatrix(CoordinatorLayout layout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // Recursing before prepending makes the outermost ancestor's step apply last. With the
        // parent at x 100 scrolled 5, and the view at left 10 and top 20, the point 0,0 maps to
        // 10,20, then 5,20, then 105,20.
        if ((parent instanceof View) && parent != layout) {
            View parentView = (View) parent;
            accumulateMatrix(layout, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        // When the view's matrix is the identity, prepending it would change nothing, so the
        // method stops after the translation.
        if (view.getMatrix().isIdentity()) {
            return;
        }
        matrix.preConcat(view.getMatrix());
    }
}
