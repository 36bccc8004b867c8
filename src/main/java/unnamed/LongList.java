package unnamed;

/** A growable list of longs: content holds the values, of which the first size are in use. */
public final class LongList {
    public long[] content;
    public int size;

    public LongList(int capacity) {
        this.content = new long[capacity];
    }
}
