package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The ads SDK's stored values (its own shared preferences file); one shared instance. */
public class PreferenceStore {
    public static PreferenceStore instance;
    public final Object lock = new Object();
    public final int kind;
    private final SharedPreferences preferences;
    public long lastSessionMillis;
    private boolean loaded;

    public PreferenceStore(Context context, int kind) {
        this.kind = kind;
        this.preferences = context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE);
    }

    /** Reads the stored session time once. */
    public void ensureLoaded() {
        synchronized (lock) {
            if (!loaded) {
                lastSessionMillis = preferences.getLong("last_session_millis", 0L);
                loaded = true;
            }
        }
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
