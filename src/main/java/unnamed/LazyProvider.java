/*
 * Memoizes another provider. The first get calls the delegate once under a lock and caches the
 * result; later calls read the volatile field without locking.
 */
package unnamed;

public final class LazyProvider implements Provider {
    /**
     * A private sentinel, so even a null result from the delegate counts as computed and is
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object value = UNINITIALIZED;

    public volatile Provider delegate;

    public LazyProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Object obj;
        Object obj2 = this.value;
        Object obj3 = UNINITIALIZED;
        if (obj2 != obj3) {
            return obj2;
        }
        synchronized (this) {
            obj = this.value;
            if (obj == obj3) {
                Provider provider = this.delegate;
                Object obj4 = provider.get();
                this.value = obj4;
                // Dropping the delegate releases it, since it is never called again.
                this.delegate = null;
                obj = obj4;
            }
        }
        return obj;
    }
}
