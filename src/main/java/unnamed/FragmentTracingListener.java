package unnamed;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.R;

/**
 * Follows the child's tracing in the alphabet tracing level: a touch puts the hand away and starts
 * the wait again; the traced letter earns the third star, which opens the find-the-letter level.
 */
public final class FragmentTracingListener implements TracingView.Listener {
    public final LetterTracingFragment fragment;

    public FragmentTracingListener(LetterTracingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTraceStarted() {
        fragment.resetTracing();
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
        }
        fragment.countDownTimer = new TracingCountDownTimer(fragment).start();
    }

    @Override
    public void onStrokeTraced(int index) {
        if (fragment.getHostActivity() != null) {
            SoundManager.getInstance().play(fragment.getHostActivity(), R.raw.click_effect);
        }
    }

    @Override
    public void onLetterTraced() {
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
            fragment.countDownTimer = null;
        }
        fragment.tracingEnabled = false;
        if (!(fragment.getHostActivity() instanceof All_Alphabet_Activity)) {
            return;
        }
        All_Alphabet_Activity activity = (All_Alphabet_Activity) fragment.getHostActivity();
        AlphabetStars.fly(activity, activity.star3, 4);
    }
}
