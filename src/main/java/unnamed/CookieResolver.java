package unnamed;

import android.content.Context;
import android.util.Pair;

import java.util.HashMap;

/**
 * Answers cookie values for requests, keyed by whether third-party cookies are accepted: a fresh
 * cached entry answers at once, other requests wait in pending.
 */
public class CookieResolver {
    public Context context;
    public final HashMap<Boolean, CookieEntry> cache = new HashMap<>();
    public final HashMap<Boolean, Object> pending = new HashMap<>();

    /** Hands a cached entry to the request's callback (the pair's second part). */
    public void dispatchCached(CookieEntry entry, Pair request, boolean fromCache) {
        if (request != null && request.second instanceof Callback) {
            ((Callback) request.second).onCookie(entry.value, fromCache);
        }
    }

    /** Receives a cookie value. */
    public interface Callback {
        void onCookie(String value, boolean fromCache);
    }
}
