package unnamed;

/** The ads SDK's stored consent values (its own preferences file); v is the shared store. */
public class wi5 {
    public static wi5 v;
    public final int kind;
    private final android.content.SharedPreferences preferences;

    public wi5(android.content.Context context, int kind) {
        this.kind = kind;
        this.preferences = context.getSharedPreferences("ads_consent_flags", android.content.Context.MODE_PRIVATE);
    }

    /** Stores a flag. */
    public void e(boolean value, String key) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Removes a stored value. */
    public void i(String key) {
        preferences.edit().remove(key).apply();
    }
}
