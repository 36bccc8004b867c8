package unnamed;

import androidx.core.util.Pools;

/** A pool of reusable objects of at most {@code maxPoolSize} entries (AndroidX SimplePool). */
public class ObjectPool extends Pools.SimplePool<Object> {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
