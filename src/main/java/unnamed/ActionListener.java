/*
 * Reacts to the end of a win animation by switching on kind, casting target to the matching game
 * screen and detaching that screen's animation view through remove. Only kinds 6 and 1 call back
 * into the screen, and each checks isFinishing first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Alphabet.Find_Alphabet;
import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.Numbers.Amusment_Park_Number;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;

/**
 * The end of a game's win animation: the animation view is taken off the screen. Kinds 6
 * (Find_Alphabet) and 1 (Amusment_Park_Number) then deal a new round; kinds 9 (Missing_Letter) and
 * 10 (Missing_Numbers) go on by their own sound callbacks.
 */
public final class ActionListener extends AnimatorListenerAdapter {
    /**
     * Picks the screen type; target must be of that type, or the cast in onAnimationEnd throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 6: {
                Find_Alphabet activity = (Find_Alphabet) target;
                // A finishing screen keeps its view and gets no new round.
                if (activity.isFinishing()) {
                    return;
                }
                remove(activity.winAnimation);
                // Cleared so the screen no longer holds the detached view.
                activity.winAnimation = null;
                activity.newRound();
                return;
            }
            case 1: {
                Amusment_Park_Number activity = (Amusment_Park_Number) target;
                // Removed even when the screen is finishing; only setupGame is skipped.
                remove(activity.lottieView);
                if (!activity.isFinishing()) {
                    activity.setupGame();
                }
                return;
            }
            case 9:
                remove(((Missing_Letter) target).lottieView);
                return;
            case 10:
                remove(((Missing_Numbers) target).lottieView);
                return;
            default:
        }
    }

    private static void remove(LottieAnimationView view) {
        // A null view or one with no ViewGroup parent is skipped, so a second call on the same
        // view does nothing.
        if (view != null && view.getParent() instanceof ViewGroup) {
            view.setVisibility(View.GONE);
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
