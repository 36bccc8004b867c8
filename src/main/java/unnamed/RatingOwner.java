package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;

/**
 * Hears the end of an animation that must be over before the screen goes on.
 * Kind 1: the rate dialog's stars have filled up once ({@code dialog} is the RateDialog,
 * {@code view} its RatingBar); they go back to none and from then on take the child's rating
 * ({@link RatingListener}).
 * Kind 0: the win animation of the bee-houses numbers game has played ({@code dialog} is the
 * game, {@code view} the animation); the animation is taken away and a new round starts.
 */
public final class RatingOwner extends AnimatorListenerAdapter {
    public final int kind;
    public final Object dialog;
    public final View view;

    public RatingOwner(int kind, Object dialog, View view) {
        this.kind = kind;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            ((RatingBar) view).setRating(0f);
            ((RatingBar) view).setOnRatingBarChangeListener(new RatingListener(this));
            return;
        }
        Bee_Houses_Numbers game = (Bee_Houses_Numbers) dialog;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (!game.isFinishing()) {
            game.setupGame();
        }
    }
}
