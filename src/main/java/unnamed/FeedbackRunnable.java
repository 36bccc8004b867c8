package unnamed;

import com.prisavan.learnarabic.Numbers.Missing_Numbers;

/**
 * Run on the missing-numbers screen's UI thread when a finger goes down on its bubbles (kind 1):
 * the child is busy, so the idle countdown and the hint stop.
 */
public final class FeedbackRunnable implements Runnable {
    public final GameEventListener callback;
    public final int kind;

    public FeedbackRunnable(GameEventListener callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Missing_Numbers game = callback.host;
        if (game.isFinishing()) {
            return;
        }
        game.cancelCountdown();
        if (game.flyingFish != null) {
            game.flyingFish.release();
            game.flyingFish = null;
        }
    }
}
