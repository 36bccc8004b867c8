/*
 * Hears three events from the letter tracing view. A touch replaces the activity's LetterTimer
 * with a new, started one. Each traced stroke plays a click. A finished letter plays a full-screen
 * celebration with a sound, saves the next letter index as progress, and after NEXT_LETTER_DELAY
 * removes the celebration and clicks the next button.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Alphabet.Drawing_Alphabet_Tracing;
import com.prisavan.learnarabic.R;

/**
 * Follows the child's tracing on the letter tracing screen: a touch puts the hand away and starts
 * the wait again; a traced letter is celebrated, saved as reached, and the next letter follows.
 */
public final class TracingEventListener implements TracingView.Listener {
    /** How long the celebration lasts before the next letter. */
    public static final long NEXT_LETTER_DELAY = 2500;

    public final Drawing_Alphabet_Tracing activity;

    public TracingEventListener(Drawing_Alphabet_Tracing activity) {
        this.activity = activity;
    }

    @Override
    public void onTraceStarted() {
        activity.stopTracing();
        // A new timer is made on every touch, so each touch restarts the wait at full length.
        activity.letterTimer = new LetterTimer(activity);
        activity.letterTimer.start();
    }

    @Override
    public void onStrokeTraced(int index) {
        SoundManager.getInstance().play(activity, R.raw.click_effect);
    }

    @Override
    public void onLetterTraced() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.stopTracing();
        // A celebration still on screen from before is stopped and removed first, so the views do
        // not stack up.
        if (activity.lottieView != null) {
            activity.lottieView.cancelAnimation();
            activity.contentParent.removeView(activity.lottieView);
        }
        activity.lottieView = new LottieAnimationView(activity);
        activity.lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
        activity.lottieView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
        activity.contentParent.addView(activity.lottieView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.lottieView.playAnimation();
        SoundManager.getInstance().play(activity, R.raw.win_kids);
        // The index wraps to the start. With 28 letters, index 27 gives 0 and index 5 gives 6.
        int next = activity.letterIndex == activity.totalLetters - 1 ? 0 : activity.letterIndex + 1;
        AppContainer.get(activity).getLanguageDao().updateProgress(activity.progressId, next, activity);
        activity.contentParent.postDelayed(() -> {
            // The delayed run can fire after the screen has closed; this check keeps it from
            // touching dead views.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (activity.lottieView != null) {
                activity.contentParent.removeView(activity.lottieView);
                activity.lottieView = null;
            }
            // Going on to the next letter reuses the next button's own click handling.
            activity.nextButton.performClick();
        }, NEXT_LETTER_DELAY);
    }
}
