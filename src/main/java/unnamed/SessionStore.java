/*
 * Holds a config and a concurrent map of entries, both public.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionStore {
    public final ConcurrentHashMap entries = new ConcurrentHashMap<>();
    public final StoreConfig config;

    public SessionStore(StoreConfig config) {
        this.config = config;
    }
}
