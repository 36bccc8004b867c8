package unnamed;

/** The last signals string and when it was made. */
public class CachedSignals {
    public String signals = "";
    public long time;

    public String get(long time) {
        return this.time == time ? signals : "";
    }
}
