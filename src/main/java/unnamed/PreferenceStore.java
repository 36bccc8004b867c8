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
    /** Samples counted in the stored session. */
    public int storedSampleCount;
    /** When the sample count was last reset. */
    public long resetMillis;
    private boolean loaded;

    public PreferenceStore(Context context, int kind) {
        this.kind = kind;
        this.preferences = context.getSharedPreferences("ads_consent", Context.MODE_PRIVATE);
    }

    /** Reads the stored session time once. */
    public void ensureLoaded() {
        synchronized (lock) {
            if (!loaded) {
                lastSessionMillis = preferences.getLong("last_session_millis", 0L);
                storedSampleCount = preferences.getInt("session_sample_count", 0);
                resetMillis = preferences.getLong("session_reset_millis", 0L);
                loaded = true;
            }
        }
    }

    /** Stores when the sample count was reset. */
    public void setResetMillis(long millis) {
        synchronized (lock) {
            resetMillis = millis;
        }
        preferences.edit().putLong("session_reset_millis", millis).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
