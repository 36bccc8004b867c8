package unnamed;

import android.net.Uri;
import android.util.Log;

/** Log of the measurement triggers. */
public class MeasurementLogger {
    public final Messenger messenger = new Messenger();

    /** Writes the log lines. */
    public static final class Messenger {
        public void log(Uri uri, String message) {
            Log.v("Measurement", message + ": " + uri);
        }
    }
}
