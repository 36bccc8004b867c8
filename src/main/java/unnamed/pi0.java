package unnamed;

/**
 * A delayed task as the coroutines' task heap ({@link ex2}) holds it: its place {@link #u} in the
 * heap (-1 while it is in none), the heap it is in, and the time it is due, which orders the heap.
 */
public abstract class pi0 implements Comparable<pi0> {
    public long nanoTime;
    public int u = -1;
    public qi0 heap;

    /** Sets the heap the task is in; null when it is taken out. */
    public void d(qi0 heap) {
        this.heap = heap;
    }

    @Override
    public int compareTo(pi0 other) {
        return Long.compare(nanoTime, other.nanoTime);
    }
}
