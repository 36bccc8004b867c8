package unnamed;

/** The connection to the bound HPOA service; service is null until bound. */
public class HpoaConnection {
    public volatile Object service;
}
