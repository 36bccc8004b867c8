package unnamed;

/** Told that a preload failed. */
public interface PreloadCallback {
    void onFailure(String reason);
}
