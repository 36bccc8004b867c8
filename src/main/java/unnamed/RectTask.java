package unnamed;

import android.graphics.RectF;

import com.prisavan.learnarabic.Animals.Animals_Balloon;
import com.prisavan.learnarabic.R;

/**
 * Runs on the UI thread when the last balloon of an animals balloon round is popped: the balloon
 * bursts where it was, the screen pulses with the win sounds, and once they have played a new round
 * starts.
 */
public final class RectTask implements Runnable, ClickReceiver {
    public final ComponentDispatcher dispatcher;
    public final RectF rect;
    public final int index;
    public final int kind;

    public RectTask(ComponentDispatcher dispatcher, RectF rect, int index, int kind) {
        this.dispatcher = dispatcher;
        this.rect = rect;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Animals_Balloon activity = (Animals_Balloon) dispatcher.target;
        if (activity.isFinishing()) {
            return;
        }
        if (activity.countdownTimer != null) {
            activity.countdownTimer.cancel();
            activity.countdownTimer = null;
        }
        Animals_Balloon.placeBalloon(activity, new RectF(rect));
        Animals_Balloon.startPulseAnimation(activity);
        SoundManager.getInstance().play(activity, LocaleUtils.getPraiseSounds(activity)[RandomUtils.nextInt(3)],
                R.raw.win_kids, this);
    }

    @Override
    public final void onStatus(int status) {
        Animals_Balloon activity = (Animals_Balloon) dispatcher.target;
        if (status != DONE || activity.isFinishing()) {
            return;
        }
        if (activity.confettiAnimator != null) {
            activity.confettiAnimator.stop();
            activity.confettiAnimator = null;
        }
        activity.restartScene();
    }
}
