package unnamed;

/** Told that an ad load failed, without a result to show. */
public interface SilentCallback {
    void onFailure(FailureInfo failure);
}
