package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's cache of fetched values: {@link #get()} gives the values of
 * the last fetch (a String map) as a completed task. Empty until something is fetched.
 */
public final class ConfigFetchClient {
    private Map<String, String> values = Collections.emptyMap();

    public synchronized ConfigTask get() {
        return ConfigTask.forResult(values);
    }

    public synchronized void put(Map<String, String> fetched) {
        values = Collections.unmodifiableMap(new HashMap<>(fetched));
    }
}
