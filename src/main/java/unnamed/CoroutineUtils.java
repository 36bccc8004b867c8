package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Keeps a window's system bars hidden until the child swipes them in. */
public final class CoroutineUtils {
    public final WindowInsetsControllerCompat controller;

    public CoroutineUtils(WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    /** Hides the status and navigation bars; a swipe shows them for a moment. */
    public void apply() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
