package unnamed;

import android.util.Log;

/**
 * Reports faults found by checks: the failing ones throw the matching runtime exception, the
 * others only write to the log.
 */
public final class ErrorLogger {
    private static final String TAG = "LearnArabic";

    private ErrorLogger() {
    }

    /** A required argument is missing or wrong. */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A checked state does not hold. */
    public static void illegalState() {
        throw new IllegalStateException();
    }

    /** A value that must not be null is null. */
    public static void nullReference(String message) {
        throw new NullPointerException(message);
    }

    /** Same as {@link #nullReference(String)}. */
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** A call failed with cause. */
    public static void reportError(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** A check answered no; logged only. */
    public static void report() {
        Log.d(TAG, "check failed");
    }

    /** Marks a step in the log. */
    public static void trace() {
        Log.v(TAG, "trace");
    }

    /** Logs a warning. */
    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
