/*
 * Reacts to the end of a star-flight animation in the alphabet activity by marking that star as
 * earned and moving the lesson on. The stage number fixed at construction picks which handler each
 * callback runs. Each end handler first checks that the activity is still alive, then shows the
 * active star image, clears the star's colour filter and removes the flown view from
 * contentLayout. It then shows the next exercise fragment, starts the next star flight, or (for
 * stage 2) plays a celebration animation and sound. Start, repeat and cancel callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

public final class AlphabetAnimationListener implements Animator.AnimatorListener {
    /**
     * Selects the handler in every callback switch; any value outside 0 to 4 falls through to the
     * star4 handlers.
     */
    public final int stage;
    public final All_Alphabet_Activity activity;
    /**
     * View that is taken out of contentLayout when the flight ends, so it stays on screen only
     * while the animation runs.
     */
    public final Image_View_Width_Same_Height_By_Width_Default stageView;


    public AlphabetAnimationListener(All_Alphabet_Activity activity,
                                     Image_View_Width_Same_Height_By_Width_Default stageView, int stage) {
        this.stage = stage;
        this.activity = activity;
        this.stageView = stageView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Stage numbers do not follow star numbers: stage 3 runs the star2 handlers, and a stage
        // of 7 or -1 runs the star4 ones.
        switch (stage) {
            case 0:
                onStar5Start(animation);
                break;
            case 1:
                onStar6Start(animation);
                break;
            case 2:
                onStar7Start(animation);
                break;
            case 3:
                onStar2Start(animation);
                break;
            case 4:
                onStar3Start(animation);
                break;
            default:
                onStar4Start(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Uses the same stage-to-star mapping as onAnimationStart, so each stage's start, end and
        // cancel handlers belong to one star.
        switch (stage) {
            case 0:
                onStar5End(animation);
                break;
            case 1:
                onStar6End(animation);
                break;
            case 2:
                onStar7End(animation);
                break;
            case 3:
                onStar2End(animation);
                break;
            case 4:
                onStar3End(animation);
                break;
            default:
                onStar4End(animation);
                break;
        }
    }


    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel handlers are empty; Android's Animator.cancel() still calls onAnimationEnd
        // afterwards, so cleanup happens in the end handlers.
        switch (stage) {
            case 0:
                onStar5Cancel(animation);
                break;
            case 1:
                onStar6Cancel(animation);
                break;
            case 2:
                onStar7Cancel(animation);
                break;
            case 3:
                onStar2Cancel(animation);
                break;
            case 4:
                onStar3Cancel(animation);
                break;
            default:
                onStar4Cancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }


    private final void onStar5Start(Animator animation) {

    }

    private final void onStar6Start(Animator animation) {
    }

    private final void onStar7Start(Animator animation) {
    }

    private final void onStar2Start(Animator animation) {
    }

    private final void onStar3Start(Animator animation) {
    }

    private final void onStar4Start(Animator animation) {
    }

    private final void onStar5End(Animator animation) {
        // Does nothing once the activity is finishing or destroyed, so no image, view or fragment
        // is touched after the screen is gone.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ImageLoader.load(R.drawable.ic_star_active, ImageRequests.forView(activity.star5))
                    .into(activity.star5);
            // Passing null removes any colour filter, so the active drawable shows in its own
            // colours.
            activity.star5.setColorFilter(null);
            // Đã hoàn thành xong việc fly
            activity.contentLayout.removeView(stageView);
            // A size of 0 with start, end, top and bottom tied to contentLayout makes the fragment
            // container stretch over the whole content area.
            ConstraintParams layoutParams = new ConstraintParams(0, 0);
            layoutParams.startToStart = activity.contentLayout.getId();
            layoutParams.endToEnd = activity.contentLayout.getId();
            layoutParams.topToTop = activity.contentLayout.getId();
            layoutParams.bottomToBottom = activity.contentLayout.getId();
            activity.showBackgroundFragment(R.drawable.back_ground_complete_blanks, layoutParams, new CompleteBlanksFragment());
        }
    }

    private final void onStar6End(Animator animation) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ImageLoader.load(R.drawable.ic_star_active, ImageRequests.forView(activity.star6))
                    .into(activity.star6);
            activity.star6.setColorFilter(null);
            // Đã hoàn thành xong việc fly
            activity.contentLayout.removeView(stageView);
            // A lastIndex of -1 skips the sorting exercise and sends the star straight on to
            // star7.
            if (activity.lastIndex != -1) {
                // Xếp chữ cái thích hợp
                ConstraintParams layoutParams = new ConstraintParams(0, 0);
                layoutParams.startToStart = activity.contentLayout.getId();
                layoutParams.endToEnd = activity.contentLayout.getId();
                layoutParams.topToTop = activity.contentLayout.getId();
                layoutParams.bottomToBottom = activity.contentLayout.getId();
                activity.showBackgroundFragment(0, layoutParams, new SortSameLettersFragment());
            } else {
                activity.flyStarToStar7();
            }
        }
    }

    private final void onStar7End(Animator animation) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ImageLoader.load(R.drawable.ic_star_active, ImageRequests.forView(activity.star7))
                    .into(activity.star7);
            activity.star7.setColorFilter(null);
            // Đã hoàn thành xong việc fly
            activity.contentLayout.removeView(stageView);

            // Any earlier view carrying lottieViewId as its tag is removed first, so repeated
            // completions never stack celebration views.
            ViewGroup view = activity.contentLayout;
            String objectTag = activity.lottieViewId;
            View viewDel = view.findViewWithTag(objectTag);
            if (viewDel != null) {
                activity.contentLayout.removeView(viewDel);
            }
            activity.lottieAnimationView = new LottieAnimationView(activity);
            activity.lottieAnimationView.setTag(objectTag);
            ImageLoader.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, activity.lottieAnimationView);
            activity.lottieAnimationView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The file is picked by RandomUtils.nextInt(3), so CELEBRATION_ANIMATIONS must hold an
            // entry for every index that call can return.
            activity.lottieAnimationView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
            activity.contentLayout.addView(activity.lottieAnimationView);
            // The listener is attached before playAnimation so that no animation event is missed.
            activity.lottieAnimationView.addAnimatorListener(new ViewAnimationListener2(activity, 0));
            activity.lottieAnimationView.playAnimation();
            SoundManager.getInstance().play(activity, R.raw.win_kids, new ComponentDispatcher(2, activity));
        }

    }

    private final void onStar2End(Animator animation) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ImageLoader.load(R.drawable.ic_star_active, ImageRequests.forView(activity.star2))
                    .into(activity.star2);
            activity.star2.setColorFilter(null);
            // Đã hoàn thành xong việc fly
            activity.contentLayout.removeView(stageView);
            ConstraintParams layoutParams = new ConstraintParams(0, 0);
            layoutParams.startToStart = activity.contentLayout.getId();
            layoutParams.endToEnd = activity.contentLayout.getId();
            // This exercise is bounded vertically between star2 and adsContainer, not by the whole
            // content layout.
            layoutParams.topToBottom = activity.star2.getId();
            layoutParams.bottomToTop = activity.adsContainer.getId();
            activity.showBackgroundFragment(R.drawable.background_writing_letters, layoutParams, new LetterTracingFragment());
        }

    }

    private final void onStar3End(Animator animation) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ImageLoader.load(R.drawable.ic_star_active, ImageRequests.forView(activity.star3))
                    .into(activity.star3);
            // The view is removed before the filter is cleared here, but the result is the same as
            // in the other handlers.
            activity.contentLayout.removeView(stageView);
            activity.star3.setColorFilter(null);
            ConstraintParams layoutParams = new ConstraintParams(0, 0);
            layoutParams.startToStart = activity.contentLayout.getId();
            layoutParams.endToEnd = activity.contentLayout.getId();
            layoutParams.topToTop = activity.contentLayout.getId();
            layoutParams.bottomToBottom = activity.contentLayout.getId();
            activity.showBackgroundFragment(R.drawable.background_find_letter, layoutParams, new FindAlphabetFragment());
        }
    }

    private final void onStar4End(Animator animation) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ImageLoader.load(R.drawable.ic_star_active, ImageRequests.forView(activity.star4))
                    .into(activity.star4);
            activity.star4.setColorFilter(null);
            // Đã hoàn thành xong việc fly
            activity.contentLayout.removeView(stageView);

            int cont1 = 0;
            // For the language code "es", cont1 becomes 1 and the spell-word exercise is skipped:
            // the star flies straight on to star5.
            if (LocaleUtils.getLanguage(activity).equals("es")) {
                cont1 = 1;
            }

            if (cont1 == 1) {
                activity.flyStarToStar5();
            } else {
                ConstraintParams layoutParams = new ConstraintParams(0, 0);
                layoutParams.startToStart = activity.contentLayout.getId();
                layoutParams.endToEnd = activity.contentLayout.getId();
                // The spelling fragment starts below finishButton and runs down to the bottom of
                // contentLayout.
                layoutParams.topToBottom = activity.finishButton.getId();
                layoutParams.bottomToBottom = activity.contentLayout.getId();
                activity.showBackgroundFragment(R.drawable.background_spell_the_word, layoutParams, new SpellWordFragment());
            }
        }
    }

    private final void onStar5Cancel(Animator animation) {

    }

    private final void onStar6Cancel(Animator animation) {

    }

    private final void onStar7Cancel(Animator animation) {

    }

    private final void onStar2Cancel(Animator animation) {
    }

    private final void onStar3Cancel(Animator animation) {

    }

    private final void onStar4Cancel(Animator animation) {

    }
}
