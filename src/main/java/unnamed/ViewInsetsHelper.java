package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Sets who hears a view's window insets. */
public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    /** Sets the listener if it hears window insets (an {@link OnApplyWindowInsetsListener}). */
    public static void setInsetsListener(View view, Object listener) {
        if (listener instanceof OnApplyWindowInsetsListener) {
            ViewCompat.setOnApplyWindowInsetsListener(view, (OnApplyWindowInsetsListener) listener);
        }
    }
}
