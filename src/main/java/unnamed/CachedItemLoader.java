package unnamed;

/**
 * A model loader that keeps the models it has resolved in a {@link BoundedCache}, so that one
 * model asked for again is not resolved twice.
 */
public final class CachedItemLoader implements DataLoader {
    public final BoundedCache cache;

    public CachedItemLoader(BoundedCache cache) {
        this.cache = cache;
    }
}
