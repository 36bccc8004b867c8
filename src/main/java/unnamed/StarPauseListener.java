package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hears a reward star's flight being paused (the screen went to the background) and resumed. A
 * flight paused while its screen is closing leaves no half-flown star behind; a resumed flight
 * shows its star again.
 */
public final class StarPauseListener implements Animator.AnimatorPauseListener {
    public final LocalizedActivity activity;
    public final View star;
    public final int kind;

    public StarPauseListener(LocalizedActivity activity, View star, int kind) {
        this.activity = activity;
        this.star = star;
        this.kind = kind;
    }

    @Override
    public void onAnimationPause(Animator animation) {
        if (activity.isFinishing() && star.getParent() instanceof ViewGroup) {
            ((ViewGroup) star.getParent()).removeView(star);
        }
    }

    @Override
    public void onAnimationResume(Animator animation) {
        star.setVisibility(View.VISIBLE);
    }
}
