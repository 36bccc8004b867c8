/*
 * Populates one cache entry on a miss: c takes a String key, reads the stored record for it from
 * app.w.v via u3, and returns null when there is none. Otherwise it logs, hands the record's bytes
 * to app.x2 and then app.w2, copies app.E's entries while holding its lock, and returns the value
 * for the key from that copy. The constructor passes 20 to ki1.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AppConfigCache extends ki1 {
    public final ta6 app;

    public AppConfigCache(ta6 app) {
        super(20);
        this.app = app;
    }

    @Override
    public final Object c(Object input) {
        String key = (String) input;
        ro6.i(key);
        ta6 app = this.app;
        app.p2();
        ro6.i(key);
        cu3 database = app.w.v;
        zx6.P(database);
        x76 stored = database.u3(key);
        // With no stored record for the key, nothing is logged or written and the miss stays a
        // miss.
        if (stored == null) {
            return null;
        }
        qv5 log = ((fg6) app.u).y;
        fg6.g(log);
        log.I.g(key, "Populate EES config from database on cache miss. appId");
        app.w2(key, app.x2(key, (byte[]) stored.t));
        ki1 cache = app.E;
        LinkedHashMap snapshot;
        // Copy the cache's current entries under its lock
        synchronized ((ma0) cache.g) {
            Set entrySet = ((li1) cache.f).a.entrySet();
            snapshot = new LinkedHashMap(entrySet.size());
            for (Object entry : ((li1) cache.f).a.entrySet()) {
                snapshot.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
            }
        }
        // The lookup goes through the copy, so the result is null if app.E holds no entry for the
        // key after the call to app.w2.
        return (ff4) snapshot.get(key);
    }
}
