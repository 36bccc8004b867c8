package unnamed;

/**
 * A change the letter balloon scene asks of its screen, run on the UI thread. Kind 0: a wrong
 * balloon was popped, so the letter falls back one step. Kind 1: a new balloon rose, so the idle
 * countdown (which reminds the child of the letter) is started when none runs.
 */
public final class BalloonUiTask implements Runnable {
    /** How far one right pop moves the letter; five reach the end. */
    public static final float STEP = 20f;

    public final MultiTypeCallback callback;
    public final int kind;

    public BalloonUiTask(MultiTypeCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        GameActivityRef ref = (GameActivityRef) callback.target;
        if (ref.activity.isFinishing() || ref.activity.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            ref.activity.onDragProgress(-STEP);
        } else {
            com.prisavan.learnarabic.Alphabet.Alphabet_Balloon.startCountdown(ref.activity);
        }
    }
}
