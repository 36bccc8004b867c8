package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps at most maxSize entries, dropping the least recently used first. */
public final class BoundedCache extends LinkedHashMap<Object, Object> {
    public final int kind;
    public final long maxSize;

    public BoundedCache(int kind, long maxSize) {
        super(16, 0.75f, true);
        this.kind = kind;
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
