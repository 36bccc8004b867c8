package unnamed;

import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;
import com.prisavan.learnarabic.R;

/**
 * Kind 2: a right balloon (not yet the fifth) was popped in the letter balloon game: confetti
 * bursts where it was, the letter is read and moves one step on.
 */
public final class TypedTask implements Runnable {
    public final int kind;
    public final MultiTypeCallback callback;
    public final Balloon balloon;
    public final boolean last;

    public TypedTask(int kind, MultiTypeCallback callback, Balloon balloon, boolean last) {
        this.kind = kind;
        this.callback = callback;
        this.balloon = balloon;
        this.last = last;
    }

    @Override
    public void run() {
        Alphabet_Balloon activity = ((GameActivityRef) callback.target).activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Alphabet_Balloon.placeConfetti(activity, balloon.bounds);
        SoundManager.getInstance().play(activity, R.raw.ballon_boom);
        activity.onDragProgress(BalloonUiTask.STEP);
    }
}
