package unnamed;

/**
 * Receives one CallbackResult per call to onResult.
 */
public interface ResultCallback {
    void onResult(CallbackResult result);
}
