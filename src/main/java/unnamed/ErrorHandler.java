package unnamed;

import android.util.Log;

/**
 * Error and step helpers of the start-up services. As a {@link SuccessContinuation} (kind 8, the
 * start screen's remote-config chain) it ends the fetch step with an empty successful task, so that
 * activation follows a successful fetch. The static methods log failures that the caller stops at
 * (a bad message, a game class that is not there).
 */
public final class ErrorHandler implements SuccessContinuation {
    public static final String TAG = "ErrorHandler";

    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public ConfigTask then(Object result) {
        return ConfigTask.forResult(null);
    }

    public static void logError(Throwable error) {
        Log.e(TAG, "error", error);
    }

    public static void report(Throwable error) {
        Log.e(TAG, "reported", error);
    }
}
