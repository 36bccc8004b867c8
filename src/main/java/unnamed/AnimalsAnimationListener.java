/*
 * Runs the staged star animation for All_Animals_Activity with one listener class whose behaviour
 * is picked by the step given at construction. Step 0, at the end of the intro animation, replaces
 * the intro view with a fresh star layout and an image, then builds a set that pulses the four
 * stars in turn. It gives each star animator a step 1–4 listener and the set a step 5 listener.
 * Steps 1–4 retint their star as its pulse starts. Step 5 replays the set and later flies the
 * finish view to the third star. Every stage keeps its state in fields on the activity, chiefly
 * current_index and animatorSet.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.PorterDuff;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.R;

public final class AnimalsAnimationListener implements Animator.AnimatorListener {

    /**
     * Activity whose views and fields every step reads and writes; this listener keeps no other
     * state.
     */
    public final All_Animals_Activity activity;
    /**
     * Selects the behaviour: 0 for the intro's end, 1–4 for one star's pulse, and 5 or any other
     * value for the whole star set.
     */
    public final int step;

    public AnimalsAnimationListener(All_Animals_Activity animalActivity, int step) {
        this.step = step;
        this.activity = animalActivity;
    }

    // Callbacks that do nothing for their step.
    private final void cancelIntroAnimation(Animator animation) {
    }

    private final void cancelStarOneAnimation(Animator animation) {
    }

    private final void cancelStarTwoAnimation(Animator animation) {
    }

    private final void cancelStarThreeAnimation(Animator animation) {
    }

    private final void cancelStarFourAnimation(Animator animation) {
    }

    private final void cancelStarSequence(Animator animation) {
    }

    private final void repeatIntroAnimation(Animator animation) {
    }

    private final void repeatStarOneAnimation(Animator animation) {
    }

    private final void repeatStarTwoAnimation(Animator animation) {
    }

    private final void repeatStarThreeAnimation(Animator animation) {
    }

    private final void repeatStarFourAnimation(Animator animation) {
    }

    private final void repeatStarSequence(Animator animation) {
    }

    private final void startIntroAnimation(Animator animation) {
    }

    private final void startStarSequence(Animator animation) {
    }

    private final void endStarOneAnimation(Animator animation) {
    }

    private final void endStarTwoAnimation(Animator animation) {
    }

    private final void endStarThreeAnimation(Animator animation) {
    }

    private final void endStarFourAnimation(Animator animation) {
    }

    /**
     * No step reacts to cancellation in this callback; every case falls through to nothing.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.step) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.step) {
            case 0:
                // Returns before any view is touched when the activity is closing, so a late
                // callback changes nothing.
                if (activity.isFinishing() || activity.isDestroyed()) {
                return;
             }
        Class[] list = activity.fragmentClasses;
        // The intro view goes first, and current_index restarts at 0 so the pass counting done by
        // steps 1–5 begins fresh on every run.
        activity.content_parent.removeView(activity.lottieAnimationview);
        activity.current_index = 0;
        ConstraintParams star1Params = (ConstraintParams) activity.star1.getLayoutParams();
        ConstraintParams star2Params = (ConstraintParams) activity.star2.getLayoutParams();
        ConstraintParams star3Params = (ConstraintParams) activity.star3.getLayoutParams();
        ConstraintParams star4Params = (ConstraintParams) activity.star4.getLayoutParams();
        // The copies are taken before setLayoutParams below replaces the stars' params, so the old
        // placement is kept. The four-slot array is made once and reused on later runs.
        if (activity.layoutParams_Star == null) {
            activity.layoutParams_Star = new ConstraintParams[4];
        }
        activity.layoutParams_Star[0] = new ConstraintParams(star1Params);
        activity.layoutParams_Star[1] = new ConstraintParams(star2Params);
        activity.layoutParams_Star[2] = new ConstraintParams(star3Params);
        activity.layoutParams_Star[3] = new ConstraintParams(star4Params);
        final FragmentRegistry fragmentManager = activity.getFragmentRegistry();
        // Fragments tagged with a class name from fragmentClasses are removed. The loop
        // count is reset first, so its limit counts this pass alone.
        if (fragmentManager.fragmentStore.listFragments().size() > 0) {
            LocaleUtils.loopCounter = 0;
            for (final Class fragmentClass : list) {
                if (LocaleUtils.loopLimitReached()) {
                    break;
                }
                final BaseFragment fragment = fragmentManager.findByTag(fragmentClass.getName());
                if (fragment != null) {
                    ImageLoader.removeFragment(fragmentManager, fragment);
                }
            }
        }
        // By their bias values the stars sit around the image added below, which is at horizontal
        // 0.5, vertical 0.25: star2 and star4 share its 0.25 row and flank it at 0.6 and 0.4,
        // star1 is above at 0.01 and star3 is below at 0.52.
        ConstraintParams starParams1 = new ConstraintParams(-2, 0);
        ConstraintParams starParams2 = new ConstraintParams(-2, 0);
        ConstraintParams starParams3 = new ConstraintParams(-2, 0);
        ConstraintParams starParams4 = new ConstraintParams(-2, 0);
        starParams1.verticalBias = 0.01f;
        starParams1.horizontalBias = 0.5f;
        starParams2.verticalBias = 0.25f;
        starParams2.horizontalBias = 0.6f;
        starParams3.verticalBias = 0.52f;
        starParams3.horizontalBias = 0.5f;
        starParams4.verticalBias = 0.25f;
        starParams4.horizontalBias = 0.4f;
        // Each star is pinned on all four sides to content_parent, so the biases place it within
        // that parent.
        starParams1.startToStart = activity.content_parent.getId();
        starParams1.endToEnd = activity.content_parent.getId();
        starParams1.topToTop = activity.content_parent.getId();
        starParams1.bottomToBottom = activity.content_parent.getId();
        starParams2.startToStart = activity.content_parent.getId();
        starParams2.endToEnd = activity.content_parent.getId();
        starParams2.topToTop = activity.content_parent.getId();
        starParams2.bottomToBottom = activity.content_parent.getId();
        starParams3.startToStart = activity.content_parent.getId();
        starParams3.endToEnd = activity.content_parent.getId();
        starParams3.topToTop = activity.content_parent.getId();
        starParams3.bottomToBottom = activity.content_parent.getId();
        starParams4.startToStart = activity.content_parent.getId();
        starParams4.endToEnd = activity.content_parent.getId();
        starParams4.topToTop = activity.content_parent.getId();
        starParams4.bottomToBottom = activity.content_parent.getId();
        starParams1.matchConstraintPercentHeight = 0.11f;
        starParams2.matchConstraintPercentHeight = 0.11f;
        starParams3.matchConstraintPercentHeight = 0.11f;
        starParams4.matchConstraintPercentHeight = 0.11f;
        activity.star1.setLayoutParams(starParams1);
        activity.star2.setLayoutParams(starParams2);
        activity.star3.setLayoutParams(starParams3);
        activity.star4.setLayoutParams(starParams4);
        // All four stars are tinted before the pulses start; the first pass then clears the tint
        // star by star in onAnimationStart.
        activity.star1.setColorFilter(activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        activity.star2.setColorFilter(activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        activity.star3.setColorFilter(activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        activity.star4.setColorFilter(activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        // The image is chosen by the activity's position. It is 0.1 of the parent's width with a
        // 1:1 ratio and is pinned to the parent like the stars.
        ImageView imageAnimals = new ImageView(activity);
        imageAnimals.setTag("temp_text");
        ImageLoader2.from(imageAnimals).load(AppConstants.imageRes(activity.position)).into(imageAnimals);
        final ConstraintParams imageLayoutParams = new ConstraintParams(0, 0);
        imageLayoutParams.startToStart = activity.content_parent.getId();
        imageLayoutParams.endToEnd = activity.content_parent.getId();
        imageLayoutParams.topToTop = activity.content_parent.getId();
        imageLayoutParams.bottomToBottom = activity.content_parent.getId();
        imageLayoutParams.verticalBias = 0.25f;
        imageLayoutParams.horizontalBias = 0.5f;
        imageLayoutParams.matchConstraintPercentWidth = 0.1f;
        imageLayoutParams.dimensionRatio = "1:1";
        imageAnimals.setLayoutParams(imageLayoutParams);
        activity.content_parent.addView(imageAnimals);
        // Each star animator scales its star to 1.2 on both axes. The first three are configured
        // through ImageLoader.setupRepeat with 60 ms, mode 2 and count 1.
        final ObjectAnimator animator19 = ObjectAnimator.ofPropertyValuesHolder(activity.star1, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        ImageLoader.setupRepeat(animator19, 60L, 2, 1);
        final ObjectAnimator animator20 = ObjectAnimator.ofPropertyValuesHolder(activity.star2, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        ImageLoader.setupRepeat(animator20, 60L, 2, 1);
        final ObjectAnimator animator21 = ObjectAnimator.ofPropertyValuesHolder(activity.star3, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        ImageLoader.setupRepeat(animator21, 60L, 2, 1);
        final ObjectAnimator animator22 = ObjectAnimator.ofPropertyValuesHolder(activity.star4, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        // Star four is set up inline: 60 ms up to 1.2, then, with repeat mode 2 (reverse) and one
        // repeat, 60 ms back, so it ends at its starting scale.
        animator22.setDuration(60L);
        animator22.setRepeatMode(2);
        animator22.setRepeatCount(1);
        // These listeners fire as each star's own pulse starts, which is where the retinting
        // happens.
        animator19.addListener(new AnimalsAnimationListener(activity, 1));
        animator20.addListener(new AnimalsAnimationListener(activity, 2));
        animator21.addListener(new AnimalsAnimationListener(activity, 3));
        animator22.addListener(new AnimalsAnimationListener(activity, 4));
        // The set is stored on the activity so that step 5 can restart it. Sequential play means
        // each star starts only after the previous star's pulse has ended.
        activity.animatorSet = new AnimatorSet();
        activity.animatorSet.playSequentially(animator19, animator20, animator21, animator22);
        activity.animatorSet.addListener(new AnimalsAnimationListener(activity, 5));
        activity.animatorSet.start();
                return;

            // Ending a single star's pulse needs no work; the end of the whole set is handled by
            // the default branch.
            case 1:
            case 2:
            case 3:
            case 4:
                return;

            default:
    if (activity.isFinishing() || activity.isDestroyed()) {
        return;
    }
    // current_index counts finished passes. Ends at 0, 1 and 2 raise it to 1, 2 and 3 and restart
    // the same set, so the set plays four times. The end at 3 falls through to the finish flight.
    final int kl7 = activity.current_index;
    if (kl7 < 3) {
        activity.current_index = kl7 + 1;
        activity.animatorSet.start();
        return;
    }
    // The flight starts from the finish view's left plus pivot and its y plus pivot. It ends at
    // star3's left edge and 1.5 star heights below star3's top: with star3 at y 500 and height 80
    // the target y is 620.
    final float x = activity.finish.getLeft() + activity.finish.getPivotX();
    final float x2 = activity.star3.getLeft();
    final float y = activity.finish.getY() + activity.finish.getPivotY();
    final float y2 = activity.star3.getY() + (activity.star3.getHeight() * 1.5f);
    final PropertyValuesHolder ofFloat3 = PropertyValuesHolder.ofFloat("x", new float[] { x, x2 });
    final PropertyValuesHolder ofFloat4 = PropertyValuesHolder.ofFloat("y", new float[] { y, y2 });
    // With only an end value given, the scale animates from its current value up to 1.7 during the
    // 1000 ms linear flight.
    final PropertyValuesHolder ofFloat5 = PropertyValuesHolder.ofFloat("scaleX", new float[] { 1.7f });
    final PropertyValuesHolder ofFloat6 = PropertyValuesHolder.ofFloat("scaleY", new float[] { 1.7f });
    final ObjectAnimator animator24 = ObjectAnimator.ofPropertyValuesHolder(activity.finish, new PropertyValuesHolder[] { ofFloat3, ofFloat4, ofFloat5, ofFloat6 });
    animator24.setDuration(1000L);
    animator24.setInterpolator(new LinearInterpolator());
    // After the flight the view pulses between 1.5 and 1.7 for 500 ms per play. Five reverse
    // repeats give six plays, 3 seconds in all, ending at 1.5; the first play jumps from 1.7 down
    // to 1.5.
    final PropertyValuesHolder ofFloat7 = PropertyValuesHolder.ofFloat("scaleX", new float[] { 1.5f, 1.7f });
    final PropertyValuesHolder ofFloat8 = PropertyValuesHolder.ofFloat("scaleY", new float[] { 1.5f, 1.7f });
    final ObjectAnimator animator25 = ObjectAnimator.ofPropertyValuesHolder(activity.finish, new PropertyValuesHolder[] { ofFloat7, ofFloat8 });
    animator25.setDuration(500L);
    animator25.setRepeatCount(5);
    animator25.setRepeatMode(2);
    // With auto-cancel, starting either animator cancels other running ObjectAnimators on the same
    // target and properties.
    animator25.setAutoCancel(true);
    animator24.setAutoCancel(true);
    // The new set has no listener, so the chain of steps ends here, and the activity no longer
    // holds the star set.
    activity.animatorSet = new AnimatorSet();
    activity.animatorSet.setTarget(activity.finish);
    activity.animatorSet.playSequentially(animator24, animator25);
    activity.animatorSet.start();
            }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.step) {
            case 1:
        // Unlike the end callbacks, steps 1–4 check only isDestroyed, not isFinishing.
        if (activity.isDestroyed()) {
            return;
        }
        // The tint depends on which pass is running. Index 0 (first pass) clears it, index 1 puts
        // it back, and indexes 2 and 3 clear it again, so the stars light up, dim, then light up
        // for the last two passes.
        int kl = activity.current_index;
        if (kl == 0) {
            activity.star1.setColorFilter(null);
        } else if (kl == 1) {
            activity.star1.setColorFilter(activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        } else {
            activity.star1.setColorFilter(null);
        }
        return;
            case 2:
        if (!activity.isDestroyed()) {
            int kl2 = activity.current_index;
            if (kl2 == 0) {
                activity.star2.setColorFilter(null);
            } else if (kl2 == 1) {
                activity.star2.setColorFilter(activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
            } else {
                activity.star2.setColorFilter(null);
            }
        }
        return;
            case 3:
                if (!activity.isDestroyed()) {
                    int kl3 = activity.current_index;
                    if (kl3 == 0) {
                        activity.star3.setColorFilter(null);
                    } else if (kl3 == 1) {
                        activity.star3.setColorFilter(activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                    } else {
                        activity.star3.setColorFilter(null);
                    }
                }
        return;
            case 4:
                if (!activity.isDestroyed()) {
                    int kl4 = activity.current_index;
                    if (kl4 == 0) {
                        activity.star4.setColorFilter(null);
                    } else if (kl4 == 1) {
                        activity.star4.setColorFilter(activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                    } else {
                        activity.star4.setColorFilter(null);
                    }
                }
        return;
            // Step 0 and the set step do nothing when an animation starts.
            case 0:
            default:
        }
    }
}
