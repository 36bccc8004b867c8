/*
 * Mutable record of one cached payload with its key, timestamps, size, metadata map and entry
 * list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheRecord {
    public String key;
    public byte[] payload;
    public long createdAt;
    public long expiresAt;
    public long lastAccessed;
    public long size;
    public Map metadata = Collections.EMPTY_MAP;
    public List entries;
}
