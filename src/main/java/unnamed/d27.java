package unnamed;

/** Holder of the ads SDK's shared services; C.h reports errors. */
public final class d27 {
    public static final d27 C = new d27();
    public final Reporter h = new Reporter();

    /** Reports errors of the ads SDK to the log. */
    public static final class Reporter {
        public void d(String where, Throwable error) {
            android.util.Log.w("Ads", where, error);
        }
    }
}
