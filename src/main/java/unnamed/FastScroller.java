package unnamed;

import android.animation.ValueAnimator;

/**
 * The fast-scroll thumb of a list: the animator that shows and hides it and the state of that
 * animation (0 hidden, 1 showing, 2 shown, 3 hiding).
 */
public class FastScroller {
    public final ValueAnimator mShowHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int mAnimationState;
}
