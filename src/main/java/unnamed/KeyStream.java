package unnamed;

/** A key stream made from a base table and a seed. */
public final class KeyStream {
    public final int[] base;
    public final int seed;

    public KeyStream(int[] base, int seed) {
        this.base = base;
        this.seed = seed;
    }
}
