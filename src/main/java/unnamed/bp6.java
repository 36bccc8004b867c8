package unnamed;

/** Logs of the media reader. */
public final class bp6 {
    private bp6() {
    }

    public static void N(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
