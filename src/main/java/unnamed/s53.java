package unnamed;

/** Reads the insets of a view's window (ViewCompat). */
public final class s53 {
    private s53() {
    }

    /** The root window insets of the view, or null when it is not attached. */
    public static ka3 a(android.view.View view) {
        androidx.core.view.WindowInsetsCompat insets = androidx.core.view.ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new ka3(insets);
    }
}
