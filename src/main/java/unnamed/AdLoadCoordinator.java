package unnamed;

/** Hands the outcome of an ad load to its listener. */
public class AdLoadCoordinator {
    public static void onLoaded(AdLoadCoordinator coordinator, LoadResult result, LoadListener listener) {
        listener.onLoaded(result);
    }

    public static void onFailed(AdLoadCoordinator coordinator, FailureInfo failure, SilentCallback callback) {
        callback.onFailure(failure);
    }
}
