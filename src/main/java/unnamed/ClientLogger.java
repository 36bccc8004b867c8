package unnamed;

import android.util.Log;

/** Log of a Play services client connection (stand-in: writes to logcat). */
public class ClientLogger {
    public final String tag;

    public ClientLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
