package unnamed;

/** Told the result of an overlay display call. */
public interface OverlayCallback {
    void onResult(android.os.Bundle result);
}
