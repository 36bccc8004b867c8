package unnamed;

import android.util.Log;

/** Log lines of the ads SDK's session service. */
public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
