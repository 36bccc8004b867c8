package unnamed;

import java.util.HashMap;

/** A map from long keys to objects. */
public class LongObjectMap {
    private final HashMap<Long, Object> map;

    public LongObjectMap(int capacity) {
        map = new HashMap<>(Math.max(capacity, 1));
    }

    /** A new map holding the entries of source, or an empty one when source is null. */
    public LongObjectMap(LongObjectMap source) {
        map = source == null ? new HashMap<>() : new HashMap<>(source.map);
    }

    public Object get(long key) {
        return map.get(key);
    }

    public void put(long key, Object value) {
        map.put(key, value);
    }

    public void remove(long key) {
        map.remove(key);
    }

    public int size() {
        return map.size();
    }
}
