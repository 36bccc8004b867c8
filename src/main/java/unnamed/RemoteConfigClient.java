package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's fetch handler. No config server can be reached here, so a
 * fetch brings no values and the app keeps its defaults. {@code storage} is a {@link ConfigStorage},
 * {@code configClient} a {@link ConfigFetchClient}, {@code customHeaders} a String map and
 * {@code executor} an Executor.
 */
public final class RemoteConfigClient {
    public final Object storage;
    public final Object configClient;
    public final Object customHeaders;
    public final Object executor;

    public RemoteConfigClient(SharedPreferences prefs, Executor executor) {
        this.storage = new ConfigStorage(prefs);
        this.configClient = new ConfigFetchClient();
        this.customHeaders = new HashMap<String, String>();
        this.executor = executor;
    }
}
