package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.prisavan.learnarabic.Game.Kids_Memory_Games;

/**
 * End of a memory-game flip that hid a card again: the card can be chosen once more. Kind 0 ends
 * the turn-back of a wrong pair (taps are accepted again), kind 1 ends the preview at the deal.
 */
public final class FlipBackListener extends AnimatorListenerAdapter {
    public final Kids_Memory_Games game;
    public final ImageView card;
    public final int kind;

    public FlipBackListener(Kids_Memory_Games game, ImageView card, int kind) {
        this.game = game;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        card.setEnabled(true);
        if (kind == 0) {
            game.request = false;
        }
    }
}
