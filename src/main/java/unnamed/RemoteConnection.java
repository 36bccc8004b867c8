package unnamed;

/** A connection to a bound remote service; service is null until bound. */
public class RemoteConnection {
    public volatile Object service;
}
