package unnamed;

/** Logs of the ads SDK. */
public final class p33 {
    private p33() {
    }

    public static void k(String message) {
        android.util.Log.e("Ads", message);
    }
}
