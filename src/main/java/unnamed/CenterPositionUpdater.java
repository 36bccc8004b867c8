/*
 * Keeps a BubbleAnimation anchored to a TextView while an animator runs. On each frame it reads
 * the view's current position and size and passes the derived point to updatePosition.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class CenterPositionUpdater implements
        ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final BubbleAnimation animation;
    public final TextView view;

    public CenterPositionUpdater(
            BubbleAnimation animation,
            TextView textView,
            int mode) {
        this.mode = mode;
        this.animation = animation;
        this.view = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // every mode follows the horizontal center, a quarter of the height below the top
        this.animation.updatePosition((int) (this.view.getX() + (float) (this.view.getWidth() / 2)), (int) (this.view.getY() + (float) (this.view.getHeight() / 4)));
    }
}
