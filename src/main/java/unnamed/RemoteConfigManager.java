package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig), which cannot run here. It keeps the
 * active values (empty until fetched values are activated; no config server is reachable, so none
 * are) and answers {@link #getString} with "" for an unknown key, as the real one does.
 */
public final class RemoteConfigManager {
    private static RemoteConfigManager instance;
    private static Context appContext;

    public final Executor executor;
    public final RemoteConfigClient client;
    private Map<String, String> active = Collections.emptyMap();
    private Map<String, String> defaults = Collections.emptyMap();
    /** Set once the config settings were applied (ConfigFetchRunnable). */
    public volatile boolean settingsApplied;

    private RemoteConfigManager(SharedPreferences prefs) {
        ExecutorService background = Executors.newSingleThreadExecutor();
        this.executor = background;
        this.client = new RemoteConfigClient(prefs, background);
    }

    /** Tells the stand-in where to keep its fetch metadata; call before {@link #getInstance()}. */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            Context context = appContext != null ? appContext : currentApplication();
            SharedPreferences prefs = context != null
                    ? context.getSharedPreferences("remote_config_stand_in", Context.MODE_PRIVATE)
                    : null;
            instance = new RemoteConfigManager(prefs);
        }
        return instance;
    }

    /** The running application, when no context was given (as the real one finds its app). */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void setDefaults(Map<String, String> values) {
        defaults = new HashMap<>(values);
    }

    /** The active value of {@code key}, else its default, else "". */
    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    /** Makes the last fetched values active; true when they differ from the active ones. */
    public ConfigTask activate() {
        ConfigTask fetched = ((ConfigFetchClient) client.configClient).get();
        Map<String, String> values = (Map<String, String>) fetched.getResult();
        synchronized (this) {
            boolean changed = !values.equals(active);
            active = values;
            return ConfigTask.forResult(changed);
        }
    }
}
