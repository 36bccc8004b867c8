package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.prisavan.learnarabic.Numbers.Missing_Numbers;

/**
 * Ends the fish moves of the missing-numbers game (Missing_Numbers). Kind 1: the fish have swum
 * in; the bubbles show and can be dragged, and on the screen's first round the way is shown.
 * Kind 0: the fish have swum out; the next round is dealt.
 */
public final class StageListener extends AnimatorListenerAdapter {
    public final Missing_Numbers game;
    public final int kind;

    public StageListener(Missing_Numbers game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (game.isFinishing() || game.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            game.resetRound();
            return;
        }
        game.setTouchAllowed(true);
        game.numbersView.lastFrameTime = System.nanoTime();
        game.numbersView.setVisibility(View.VISIBLE);
        game.numbersView.startTimer();
        if (game.focusPending) {
            Missing_Numbers.animateFlyToTarget(game);
        }
        game.startCountdown();
    }
}
