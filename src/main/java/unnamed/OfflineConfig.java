package unnamed;

/** How offline signals are uploaded. */
public class OfflineConfig {
    public int batchSize;
    public int maxRetries;
    public boolean enabled;
}
