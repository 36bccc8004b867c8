package unnamed;

/** The ads event being built (builder) while logging is enabled; logEvent records an event code. */
public class Cache {
    public boolean enabled;
    public ParcelableBase builder = AdLogEvent.newBuilder();
    public final java.util.List<Integer> loggedCodes = new java.util.ArrayList<>();

    public synchronized void logEvent(int code) {
        if (enabled) {
            loggedCodes.add(code);
        }
    }
}
