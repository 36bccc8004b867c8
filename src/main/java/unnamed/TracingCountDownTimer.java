package unnamed;

import android.os.CountDownTimer;

/**
 * The wait of the tracing level: when the child has not traced for a while, the hand shows the
 * next stroke of the letter.
 */
public final class TracingCountDownTimer extends CountDownTimer {
    public final LetterTracingFragment fragment;

    public TracingCountDownTimer(LetterTracingFragment fragment) {
        super(LetterTimer.TRACING_WAIT, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.tracingView == null) {
            return;
        }
        fragment.tracingView.set_draw_anchorBitmap(false);
        LetterTracingFragment.loadStrokes(fragment, fragment.tracingView.getCurrentStroke(), LetterTimer.STROKE_DURATION);
    }
}
