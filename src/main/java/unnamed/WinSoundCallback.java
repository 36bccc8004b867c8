package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hears the win sound of a finished game: when it has been played, the victory animation view is
 * taken off the screen. {@code kind} tells the game.
 */
public final class WinSoundCallback implements ClickReceiver {
    public final Activity activity;
    public final Object owner;
    public final View view;
    public final ViewGroup parent;
    public final int kind;

    public WinSoundCallback(Activity activity, Object owner, View view, ViewGroup parent, int kind) {
        this.activity = activity;
        this.owner = owner;
        this.view = view;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void onStatus(int status) {
        if (status != DONE || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (view.getParent() == parent) {
            parent.removeView(view);
        }
    }
}
