package unnamed;

/** An object kept in a pool; its verifier records whether it is currently recycled. */
public interface PoolItem {
    Verifier getVerifier();

    /** Whether the item is in the pool. */
    final class Verifier {
        public volatile boolean recycled;
    }
}
