package unnamed;

/**
 * Stand-in for the Play services client builder that one RefreshRunnable constructor takes (and
 * does not keep). Play services do not run here, so it carries nothing.
 */
public final class ClientBuilder {
}
