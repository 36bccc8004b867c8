package unnamed;

/**
 * Adds a count, a timestamp and a shift to Clock.
 */
public interface Timed extends Clock {
    int count();

    long timestamp();

    long shift(long i);
}
