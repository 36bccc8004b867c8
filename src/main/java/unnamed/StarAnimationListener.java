package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;

/**
 * Hears a reward star land on its place in the star row of the animals or fruits screen. The
 * flying copy is taken away and the star it landed on is lit. A star that lands before the last
 * place opens the next level; the last one ends the animal's levels with the celebration
 * (animals) or takes the child back to the list, where the fruit is unlocked (fruits). kind is the
 * number the caller gives its flight, which names the place it flies to: animals 1, 2, 3 for
 * stars 1 to 3 and 0 for the last star; fruits 2, 3, 0, 4 for stars 1 to 4 and 1 for the last.
 */
public final class StarAnimationListener implements Animator.AnimatorListener {
    public final LocalizedActivity activity;
    public final View star;
    public final int kind;

    public StarAnimationListener(LocalizedActivity activity, View star, int kind) {
        this.activity = activity;
        this.star = star;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity instanceof All_Animals_Activity) {
            All_Animals_Activity animals = (All_Animals_Activity) activity;
            ImageView place = new ImageView[]{animals.star4, animals.star1, animals.star2, animals.star3}[kind];
            removeStar();
            place.setColorFilter(null);
            if (place == animals.star4) {
                animals.playCelebration();
            } else {
                animals.openNextPage();
            }
        } else if (activity instanceof All_Fruits_Activity) {
            All_Fruits_Activity fruits = (All_Fruits_Activity) activity;
            ImageView place = new ImageView[]{fruits.star3, fruits.star5, fruits.star1, fruits.star2, fruits.star4}[kind];
            removeStar();
            place.setColorFilter(null);
            if (place == fruits.star5) {
                fruits.exitActivity();
            } else {
                fruits.showNextPage();
            }
        } else {
            removeStar();
        }
    }

    private void removeStar() {
        if (star.getParent() instanceof ViewGroup) {
            ((ViewGroup) star.getParent()).removeView(star);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
