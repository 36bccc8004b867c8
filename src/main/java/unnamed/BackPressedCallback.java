package unnamed;

import androidx.activity.OnBackPressedCallback;

/** The base of the screens' back-press callbacks (the type of their {@code pendingTask} fields). */
public abstract class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }
}
