package unnamed;

/** Closes a stream off the caller's thread (RefreshRunnable step 24). */
public interface StreamCloser {
    void close();
}
