package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * Shared checks: a failed requirement, a logged error, a nested bundle read. Also the base of small
 * result values (SuccessResult, TypefaceCallback).
 */
public class Checks {
    private static final String TAG = "Checks";

    /** A requirement does not hold: throws IllegalStateException with the given message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Logs an error that the caller handles by giving up quietly. */
    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** The bundle stored under {@code key} in {@code bundle}, or an empty one when there is none. */
    public static Bundle getBundle(String key, Bundle bundle) {
        Bundle nested = bundle == null ? null : bundle.getBundle(key);
        return nested != null ? nested : new Bundle();
    }
}
