package unnamed;

import android.widget.TextView;

import com.prisavan.learnarabic.Numbers.Missing_Numbers;

/**
 * Run on the missing-numbers screen's UI thread for the listener of its bubbles. Kind 1: a finger
 * goes down on the bubbles; the child is busy, so the idle countdown and the hint stop. Kind 0: a
 * bubble was let go away from every fish; the bubbles whose number is on no fish yet come back
 * and the idle countdown starts again.
 */
public final class FeedbackRunnable implements Runnable {
    public final GameEventListener callback;
    public final int kind;

    public FeedbackRunnable(GameEventListener callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /** For a TaggedDispatcher whose payload is the Missing_Numbers screen. */
    public FeedbackRunnable(TaggedDispatcher dispatcher, int kind) {
        this((GameEventListener) dispatcher, kind);
    }

    @Override
    public void run() {
        Missing_Numbers game = callback.host;
        if (game.isFinishing()) {
            return;
        }
        if (kind == 0) {
            for (Bubble bubble : game.numbersView.getList_bubble()) {
                if (!bubble.active && !isPlaced(game, bubble.text)) {
                    bubble.active = true;
                }
            }
            game.startCountdown();
            return;
        }
        game.cancelCountdown();
        if (game.flyingFish != null) {
            game.flyingFish.release();
            game.flyingFish = null;
        }
    }

    /** Whether the fish that wants this number already shows it. */
    private static boolean isPlaced(Missing_Numbers game, String text) {
        for (TextView fish : game.fishViews) {
            if (fish.getTag() != null && fish.getTag().toString().equals(text)) {
                return !fish.getText().toString().isEmpty();
            }
        }
        return false;
    }
}
