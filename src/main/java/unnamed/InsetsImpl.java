package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The state of one set of window insets. */
public class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
