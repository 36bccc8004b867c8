package unnamed;

import java.util.WeakHashMap;

/** Per-view values kept only as long as the view lives; one map under the names callers use. */
public final class TintCache {
    public static final WeakHashMap<Object, Object> cache = new WeakHashMap<>();
    /** Same map as {@link #cache}. */
    public static final WeakHashMap<Object, Object> tintMap = cache;
    /** Same map as {@link #cache}. */
    public static final WeakHashMap<Object, Object> viewMap = cache;

    private TintCache() {
    }
}
