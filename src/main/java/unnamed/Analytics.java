package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's settings store: the shared preferences file "all" (language, number format, sound
 * switches, ad settings and counters, rating state ...). {@link #getInstance} opens it once; the
 * static fields then give every caller the same preferences, and the put methods write to it at
 * once. {@code preferences}, {@code prefs} and {@code preferencesStore} are names the code uses for
 * the same file.
 *
 * <p>An object made with a number ({@code new Analytics(kind)}) also serves as a listener that needs
 * nothing done: a banner listener that ignores ad events, and the callback of a fire-and-forget
 * error report, whose answer is not used.
 */
public final class Analytics implements Ad_Listener_Plus, Callback<CommentRecord> {

    /** Name of the preferences file the app keeps its settings in. */
    public static final String PREFS_NAME = "all";

    public static SharedPreferences preferences;
    public static SharedPreferences prefs;
    public static SharedPreferences preferencesStore;
    public static SharedPreferences.Editor editor;

    private static Analytics instance;

    /** What this object stands for when it is used as a callback (kept from its caller). */
    public final int kind;

    public Analytics(int kind) {
        this.kind = kind;
    }

    private static Context appContext;

    /** Opens the store on first use (and again for a new application) and returns the one instance. */
    public static synchronized Analytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || preferences == null || app != appContext) {
            appContext = app;
            SharedPreferences sp = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            preferences = sp;
            prefs = sp;
            preferencesStore = sp;
            editor = sp.edit();
            instance = new Analytics(0);
        }
        return instance;
    }

    public static Analytics init(Context context) {
        return getInstance(context);
    }

    public static Analytics from(Context context) {
        return getInstance(context);
    }

    public static Analytics get(Context context) {
        return getInstance(context);
    }

    /** Ad events are not acted on. */
    @Override
    public void Ad_Listener_Plus_Callback_Plus(int show) {
    }

    /** The report was delivered; nothing to do. */
    @Override
    public void onResponse(Call<CommentRecord> call, Response<CommentRecord> response) {
    }

    /** The report was lost; nothing to do (reports are best effort). */
    @Override
    public void onFailure(Call<CommentRecord> call, Throwable t) {
    }

    /** The store itself, for callers that hold it as a provider. */
    public Object get() {
        return this;
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Stores an int; the value comes first, then the key. */
    public static void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Same as {@link #putInt(int, String)}. */
    public static void saveInt(int value, String key) {
        putInt(value, key);
    }

    /** Records a state value under a key (the value comes first), as {@link #putInt} does. */
    public static void logEvent(int value, String key) {
        putInt(value, key);
    }

    public static void removeString(String key) {
        preferences.edit().remove(key).apply();
    }
}
