package unnamed;

import android.content.Context;

/** Keeps the application context for code that has none at hand. */
public final class ContextInitializer {
    public static Context applicationContext;

    private ContextInitializer() {
    }

    public static synchronized void initialize(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
