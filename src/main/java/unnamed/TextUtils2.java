package unnamed;

/** Shared text of the animation callbacks. */
public final class TextUtils2 {
    public static final String text = "";

    private TextUtils2() {
    }
}
