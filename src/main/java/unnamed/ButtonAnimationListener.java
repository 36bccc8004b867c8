package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * Ends a shrinking animation of a tapped choice, unless its screen is closing. Kind 0: a letter
 * button of Order_Letters_of_words whose letter went into the answer is hidden (the eraser shows
 * it again). Kind 1: a wrong number of Where_the_numper stays on the screen, its wrong mark taken off.
 */
public final class ButtonAnimationListener implements Animation.AnimationListener {
    public final Activity activity;
    public final View view;
    public final int kind;

    public ButtonAnimationListener(Activity activity, View view, int kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A letter given back by the eraser before the animation ended stays shown.
        if (kind == 0 && view.isEnabled()) {
            return;
        }
        // A wrong number comes back unmarked, to be found in a later question.
        if (kind == 1) {
            view.setSelected(false);
            return;
        }
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
