package unnamed;

/** Where ad signals come from: the client, the cache, timeouts and loggers. */
public class SignalSource {
    public SessionTracker tracker;
    public EventLogger eventLogger = new EventLogger();
    public long lastSignalTime;
    public boolean hasCache;
    public long cacheTtlMs;
    public ClientHolder clientHolder = new ClientHolder(null);
    public long cachedTimeoutMs = 50;
    public long timeoutMs = 250;
    public Provider cacheProvider = CachedSignals::new;
    public TouchRouter touchRouter = new TouchRouter();
}
