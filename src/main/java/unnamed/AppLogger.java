package unnamed;

import android.util.Log;

/** Logs the ads code's messages to Logcat under the tag "Ads". */
public final class AppLogger {

    private static final String TAG = "Ads";

    private AppLogger() {
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Lowest level that is logged (android.util.Log levels); callers read it before logging. */
    public static int level = Log.WARN;

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void debug(String message) {
        if (level <= Log.DEBUG) {
            Log.d(TAG, message);
        }
    }

    /** Same as {@link #d(String)}. */
    public static void log(String message) {
        d(message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
