/*
 * Sets a NestedScrollView's frame content velocity and swallows LinkageError, so a runtime library
 * lacking that method does not crash the caller.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollViewUtils {
    public static void setFrameContentVelocitySafely(NestedScrollView nestedScrollView, float f) {
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }
}
