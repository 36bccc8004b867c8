package unnamed;

/** Work done off the main thread that answers a result. */
public interface BackgroundCall {
    Object call() throws Exception;
}
