package unnamed;

import android.util.Log;

/** Log lines of the billing client. */
public final class BillingLog {
    private BillingLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
