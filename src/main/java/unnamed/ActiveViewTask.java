package unnamed;

import org.json.JSONObject;

/** Sends an ad's visibility updates to the script engine of its page. */
public class ActiveViewTask {
    public final Engine engine;

    public ActiveViewTask(Engine engine) {
        this.engine = engine;
    }

    /** Runs a named script function of the ad page with a JSON argument. */
    public interface Engine {
        void invokeJavascript(String function, JSONObject argument);
    }
}
