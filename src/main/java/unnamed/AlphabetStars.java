/*
 * Adds a temporary star image centred in the activity's content layout and animates its x and y
 * from the layout's pivot to the target star's position while a praise sound plays. The animator
 * is stored on the activity, and its end and pause listeners receive the same view and stage.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

/**
 * Flies a new star from the middle of the alphabet screen to one of its star places, as the
 * screen's own flyStarToStar methods do, for the levels that end without one: the star's stage
 * (see {@link AlphabetAnimationListener}) decides which level follows.
 */
public final class AlphabetStars {
    private AlphabetStars() {
    }

    public static void fly(All_Alphabet_Activity activity, Image_View_Width_Same_Height_By_Width_Default target, int stage) {
        // A finishing or destroyed activity gets no sound, no view and no animator.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The praise sound is picked from the locale's list by RandomUtils.
        SoundManager.getInstance().play(activity, LocaleUtils.getPraiseSounds(activity)[RandomUtils.nextInt(3)]);
        Image_View_Width_Same_Height_By_Width_Default view = new Image_View_Width_Same_Height_By_Width_Default(activity);
        view.setIs_height(true);
        // The flying star takes the target's percent width and height, so it is sized by the same
        // fractions of the layout.
        ConstraintParams params = new ConstraintParams(-2, 0);
        ConstraintParams old = (ConstraintParams) target.getLayoutParams();
        params.matchConstraintPercentHeight = old.matchConstraintPercentHeight;
        params.matchConstraintPercentWidth = old.matchConstraintPercentWidth;
        params.verticalBias = 0.5f;
        params.horizontalBias = 0.5f;
        // With all four sides constrained to the content layout and both biases at 0.5, the star
        // starts in the middle before it moves.
        params.startToStart = activity.contentLayout.getId();
        params.endToEnd = activity.contentLayout.getId();
        params.topToTop = activity.contentLayout.getId();
        params.bottomToBottom = activity.contentLayout.getId();
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ImageLoader2.with(view).load(R.drawable.ic_star_active).S().into(view);
        view.setLayoutParams(params);
        activity.contentLayout.addView(view);
        // The start point is the content layout's pivot, which is its centre unless a pivot was
        // set. The end point is the target's current x and y.
        activity.starAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("x", activity.contentLayout.getPivotX(), target.getX()),
                PropertyValuesHolder.ofFloat("y", activity.contentLayout.getPivotY(), target.getY()));
        // The flight lasts as long as the media player's current sound, in milliseconds, or one
        // second when there is no player.
        if (SoundManager.getInstance().mediaPlayer != null) {
            activity.starAnimator.setDuration(SoundManager.getInstance().mediaPlayer.getDuration());
        } else {
            activity.starAnimator.setDuration(1000);
        }
        activity.starAnimator.addListener(new AlphabetAnimationListener(activity, view, stage));
        activity.starAnimator.addPauseListener(new ViewRemovalListener(activity, view, stage));
        activity.starAnimator.start();
    }
}
