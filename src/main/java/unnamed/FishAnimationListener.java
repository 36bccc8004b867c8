package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;

/**
 * The end of a fish's happy spin or bob after the child put the right bubble on it, in the missing
 * letter and missing number games (kinds 0 to 3: the four ways a fish moves). The fish stands
 * straight again; when it was the round's last fish, the fish swim away and a new round follows.
 */
public final class FishAnimationListener extends AnimatorListenerAdapter {
    public final Object screen;
    public final BubbleAnimation bubbles;
    public final TextView fish;
    public final int kind;

    public FishAnimationListener(Object screen, BubbleAnimation bubbles, TextView fish, int kind) {
        this.screen = screen;
        this.bubbles = bubbles;
        this.fish = fish;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fish.setRotation(0f);
        fish.setTranslationY(0f);
        if (screen instanceof Missing_Letter) {
            Missing_Letter letter = (Missing_Letter) screen;
            if (!letter.isFinishing() && letter.selectedView == fish) {
                letter.selectedView = null;
                Missing_Letter.animateFishOut(letter);
            }
        } else if (screen instanceof Missing_Numbers) {
            Missing_Numbers numbers = (Missing_Numbers) screen;
            if (!numbers.isFinishing() && numbers.selectedView == fish) {
                numbers.selectedView = null;
                Missing_Numbers.animateFishExit(numbers);
            }
        }
    }
}
