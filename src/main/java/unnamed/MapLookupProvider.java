/*
 * Lookup backed by a map: lookup ignores the id and casts whatever the map holds under the key,
 * null when absent.
 */
package unnamed;

import java.util.Map;

public final class MapLookupProvider implements Lookup {
    public MapLookupProvider(Map map) {
        this.map = map;
    }

    /** The map stored as lookup. */
    public final Map map;

    @Override
    public final LookupValue lookup(int id, String key) {
        LookupValue result = (LookupValue) this.map.get(key);
        return result;
    }
}
