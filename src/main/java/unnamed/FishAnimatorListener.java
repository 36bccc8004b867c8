package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.prisavan.learnarabic.Alphabet.Missing_Letter;

/**
 * The fish of the missing-letter game swimming. Kind 0: the fish have swum away at the end of a
 * round, so a new round starts. Kind 1: the fish have swum in, so the bubbles appear and the child
 * may play.
 */
public final class FishAnimatorListener extends AnimatorListenerAdapter {
    public final Missing_Letter activity;
    public final int kind;

    public FishAnimatorListener(Missing_Letter activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            activity.startNewRound();
            return;
        }
        activity.setTouchAllowed(true);
        activity.letterRenderView.setVisibility(View.VISIBLE);
        activity.letterRenderView.startTimer();
    }
}
