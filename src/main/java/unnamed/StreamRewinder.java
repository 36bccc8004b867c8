package unnamed;

/** Hands out data that can be read again from its start, and frees it when done. */
public interface StreamRewinder {
    /** Rewinds the data to its start and returns it. */
    Object reset() throws java.io.IOException;

    void release();
}
