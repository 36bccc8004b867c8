package unnamed;

import android.graphics.RectF;

import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;

/**
 * Kind 0: the fifth right balloon of a round was popped in the letter balloon game. Confetti
 * bursts there and the letter takes its last step, which starts its celebration; the round ends
 * when that is over (see {@link BalloonAnimationListener}).
 */
public final class BalloonRewardTask implements Runnable {
    public final MultiTypeCallback callback;
    public final RectF bounds;
    public final int letter;
    public final int kind;

    public BalloonRewardTask(MultiTypeCallback callback, RectF bounds, int letter, int kind) {
        this.callback = callback;
        this.bounds = bounds;
        this.letter = letter;
        this.kind = kind;
    }

    @Override
    public void run() {
        Alphabet_Balloon activity = ((GameActivityRef) callback.target).activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Alphabet_Balloon.placeConfetti(activity, bounds);
        activity.onDragProgress(BalloonUiTask.STEP);
    }
}
