package unnamed;

import android.os.Bundle;
import android.util.Log;

/** One analytics event on its way through an {@link EventDispatcher}: it is written to Logcat. */
public final class LogEventTask implements Runnable {

    public final EventDispatcher dispatcher;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean immediate;

    public LogEventTask(EventDispatcher dispatcher, String origin, String name, Bundle params, boolean immediate) {
        this.dispatcher = dispatcher;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.immediate = immediate;
    }

    @Override
    public void run() {
        Log.i(EventDispatcher.TAG, "Event " + name + (params != null ? " " + params : ""));
    }
}
