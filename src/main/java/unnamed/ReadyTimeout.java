/*
 * When run, calls the listener's onFailure; the config, engine, callback list, start time and kind
 * are only stored for others to read.
 */
package unnamed;

import java.util.ArrayList;

/** Fails the engine load when it has not become ready in time. */
public final class ReadyTimeout implements Runnable {
    public final LoaderConfig config;
    public final JsListener listener;
    public final JavascriptEngine engine;
    public final ArrayList callbacks;
    public final long startTime;
    public final int kind;

    public ReadyTimeout(LoaderConfig config, JsListener listener, JavascriptEngine engine, ArrayList callbacks, long startTime, int kind) {
        this.config = config;
        this.listener = listener;
        this.engine = engine;
        this.callbacks = callbacks;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing here checks the engine's state or the elapsed time, so the scheduler alone
        // decides whether this still runs.
        listener.onFailure();
    }
}
