package unnamed;

import android.util.Log;

/** Shows and dismisses overlay displays through the remote overlay service. */
public class OverlayController {
    public static final OverlayLog LOG = new OverlayLog();

    public final String packageName;
    public final RemoteConnection connection = new RemoteConnection();

    public OverlayController(String packageName) {
        this.packageName = packageName;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Log lines of the overlay controller. */
    public static final class OverlayLog {
        public void error(Throwable error, String format, Object... args) {
            Log.e("OverlayDisplayService", String.format(format, args), error);
        }
    }
}
