package unnamed;

/** View helpers of androidx.core (ViewCompat). */
public final class z53 {
    /** Animators of views, by view. */
    public static final java.util.WeakHashMap<android.view.View, Object> a = new java.util.WeakHashMap<>();

    private z53() {
    }

    /** Lets the view apply the insets itself and returns what it leaves. */
    public static ka3 i(android.view.View view, ka3 insets) {
        return new ka3(androidx.core.view.ViewCompat.onApplyWindowInsets(view, insets.insets));
    }
}
