package unnamed;

import android.content.SharedPreferences;

/**
 * Stand-in for Firebase Remote Config's metadata store: the fetch settings and the time of the last
 * fetch, kept in preferences.
 */
public final class ConfigStorage {
    public static final String MINIMUM_FETCH_INTERVAL = "minimum_fetch_interval_in_seconds";
    public static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";

    public final SharedPreferences prefs;

    public ConfigStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
