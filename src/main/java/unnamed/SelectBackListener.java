package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.prisavan.learnarabic.Game.Kids_Memory_Games;

/**
 * End of the second half of a memory-game flip that shows a card's picture.
 * Kind 0: a preview flip at the deal; nothing is left to do (the card turns back later).
 * Kind 1: the player's first choice is face up; taps are accepted again for the second choice.
 */
public final class SelectBackListener extends AnimatorListenerAdapter {
    public final Kids_Memory_Games game;
    public final int kind;

    public SelectBackListener(Kids_Memory_Games game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (kind == 1 && !game.isFinishing()) {
            game.request = false;
        }
    }
}
