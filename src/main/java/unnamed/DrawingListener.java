package unnamed;

import android.app.Activity;

/**
 * A screen's listener for a game part that reports back: a pixel drawing (as a
 * {@link DrawingCallback}) or a played sound (as a {@link ClickReceiver}); {@code kind} tells the
 * screen (3 Alphabet_Order_Letter_Of_Word, 9 Color_Balloon, 15 Drawing_Pixel, 29 a letter of the
 * word game). What follows a sound is the screen's: it implements {@link Host}.
 */
public final class DrawingListener implements DrawingCallback, ClickReceiver {
    /** A screen that goes on when a sound it started has been played. */
    public interface Host {
        void onSoundStatus(int kind, int status);
    }

    public final int kind;
    public final Object target;
    /** The target when it is an activity, else null. */
    public final Activity activity;

    public DrawingListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.activity = target instanceof Activity ? (Activity) target : null;
    }

    @Override
    public void onStatus(int status) {
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        if (target instanceof Host) {
            ((Host) target).onSoundStatus(kind, status);
        }
    }
}
