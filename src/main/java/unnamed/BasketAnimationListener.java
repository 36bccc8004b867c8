package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.prisavan.learnarabic.Fruits.Fruits_Shopping;

/**
 * Hears the filled basket drive off the shopping screen (kind 0). Once it is gone the basket is
 * put back in place and the next order is set up.
 */
public final class BasketAnimationListener extends AnimatorListenerAdapter {
    public final Fruits_Shopping owner;
    public final int kind;

    public BasketAnimationListener(Fruits_Shopping owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.isFinishing() || owner.isDestroyed()) {
            return;
        }
        owner.basketGroup.setTranslationX(0f);
        owner.setupRound();
    }
}
