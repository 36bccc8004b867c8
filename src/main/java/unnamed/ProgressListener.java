package unnamed;

/** Told how far something has progressed. */
public interface ProgressListener {
    void onProgress(int value);
}
