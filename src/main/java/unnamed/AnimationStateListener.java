/*
 * Tidies up a view when an Animator finishes, on behalf of the fruit-shooting activity, and does
 * nothing once that activity is finishing. The mode set at construction picks the ending: mode 0
 * only clears the view's animation, while any other value first hides the view and then clears it.
 * Start, repeat and cancel callbacks change nothing on screen.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;

public final class AnimationStateListener implements Animator.AnimatorListener {
    public final Shoot_the_fruit activity;
    public final View view;
    /**
     * Zero selects the plain clear-animation ending, and every other value selects
     * hide-then-clear.
     */
    public final int mode;

    public AnimationStateListener(Shoot_the_fruit fruitActivity, View target, int kind) {
        this.mode = kind;
        this.activity = fruitActivity;
        this.view = target;
    }

    private final void ignoreCancel(Animator animator) {
    }

    private final void ignoreRepeat(Animator animator) {
    }

    private final void ignoreStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        int i = this.mode;
        Activity activity = this.activity;
        if (i != 0) {
            activity.isFinishing();
        } else {
            activity.isFinishing();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        int i = this.mode;
        View view = this.view;
        Activity activity = this.activity;
        // Both branches leave the view alone when the activity is finishing, so an end callback
        // that arrives after the screen closes changes nothing.
        if (i == 0) {
            if (!activity.isFinishing()) {
                view.clearAnimation();
            }
        } else if (!activity.isFinishing()) {
            // INVISIBLE hides the view but keeps its layout space.
            view.setVisibility(View.INVISIBLE);
            view.clearAnimation();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        int i = this.mode;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        if (this.mode == 0) {
            this.activity.isFinishing();
        }
    }
}
