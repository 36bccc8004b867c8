package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The saved drawings of the letter drawing screen that wait in the app's preferences, each as
 * "record id:file path"; a drawing whose file is deleted is taken off the list.
 */
public final class SharedPreferencesQueue {
    public static final String PREFS = "saved_drawings";
    public static final String KEY = "queue";

    private final SharedPreferences prefs;

    private SharedPreferencesQueue(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPreferencesQueue of(Context context) {
        return new SharedPreferencesQueue(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    /** Takes the drawing of row {@code recordId} stored at {@code path} off the list. */
    public void remove(int recordId, String path) {
        Set<String> entries = new HashSet<>(prefs.getStringSet(KEY, new HashSet<>()));
        if (entries.remove(recordId + ":" + path)) {
            prefs.edit().putStringSet(KEY, entries).apply();
        }
    }
}
