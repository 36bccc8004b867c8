/*
 * Keeps the loader config, a start time, the listener and the engine together; handle() only
 * passes the engine to the listener's onLoaded, and config and start time go unread.
 */
package unnamed;

/** Handles the engine's /jsLoaded message: the engine is ready. */
public class JsLoadedHandler {
    public final LoaderConfig config;
    public final long startTime;
    public final JsListener listener;
    public final JavascriptEngine engine;

    public JsLoadedHandler(LoaderConfig config, long startTime, JsListener listener, JavascriptEngine engine) {
        this.config = config;
        this.startTime = startTime;
        this.listener = listener;
        this.engine = engine;
    }

    public void handle() {
        listener.onLoaded(engine);
    }
}
