package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.prisavan.learnarabic.Game.Kids_Memory_Games;
import com.prisavan.learnarabic.R;

/**
 * End of the first half of a memory-game flip that hides a card: the card is edge-on, so its back
 * is drawn and the second half (back) is started. Kind 0 turns back a wrong pair, kind 1 ends the
 * preview shown at the deal.
 */
public final class FlipFrontListener extends AnimatorListenerAdapter {
    public final Kids_Memory_Games game;
    public final ImageView card;
    public final Animator back;
    public final int kind;

    public FlipFrontListener(Kids_Memory_Games game, ImageView card, Animator back, int kind) {
        this.game = game;
        this.card = card;
        this.back = back;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (game.isFinishing() || game.isDestroyed()) {
            return;
        }
        card.setImageResource(R.drawable.mkocala_cart);
        back.start();
    }
}
