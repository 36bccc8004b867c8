package unnamed;

/**
 * A timed value: a count, a timestamp and a shift.
 */
public interface Timed {
    int count();

    long timestamp();

    long shift(long i);
}
