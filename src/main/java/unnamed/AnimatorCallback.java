package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.prisavan.learnarabic.Alphabet.Find_Alphabet;

/**
 * Hears the bee's animations on the find-the-letter screen end. Kind 0: the hint flight has
 * reached the first letter; kind 1: the whole idle hint is over, so the idle timer is armed again;
 * kind 3: the bee is back home after a wrong letter, so the letters take touches again.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final Find_Alphabet game;
    public final int kind;

    public AnimatorCallback(Find_Alphabet game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (game.isFinishing() || game.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 1:
                game.startIdleTimer();
                break;
            case 3:
                game.touchEnabled = true;
                break;
            default:
                break;
        }
    }
}
