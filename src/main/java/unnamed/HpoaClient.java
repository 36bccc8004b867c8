package unnamed;

/** Starts sessions with the remote HPOA service. */
public class HpoaClient {
    public final HpoaConnection connection = new HpoaConnection();
}
