package unnamed;

/** Sends a ping through a network dispatcher with the given headers and checks. */
public interface PingFetcher {
    void fetch(int attempt, Dispatcher3 dispatcher, RequestHeaders headers, Checks checks);
}
