/*
 * Static methods write the ads SDK's messages to Logcat under the fixed tag "Ads", one method per
 * priority, with a warning overload that also prints a throwable's stack trace.
 */
package unnamed;

import android.util.Log;

/** Log lines of the ads SDK, under the tag "Ads". */
public final class Logger {
    public static int verbosity = Log.WARN;

    private Logger() {
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
