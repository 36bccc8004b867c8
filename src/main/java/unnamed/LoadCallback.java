package unnamed;

/** Told that an ad load failed (this build loads no ads). */
public interface LoadCallback {
    void onFailure(String reason);
}
