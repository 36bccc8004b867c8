package unnamed;

import java.util.ArrayList;

/** Tells the listener that an engine loaded: its config, pending callbacks, start time and engine. */
public class EngineCallback {
    public LoaderConfig config;
    public ArrayList callbacks;
    public long startTime;
    public JsListener listener;
    public JavascriptEngine engine;

    public void onReady() {
        if (listener != null) {
            listener.onLoaded(engine);
        }
    }
}
