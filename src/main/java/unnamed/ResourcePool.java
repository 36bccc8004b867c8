package unnamed;

import java.util.HashSet;
import java.util.Set;

/** An image load and the waiters told about it; drain counts down the pending callbacks. */
public class ResourcePool {
    public final State state = new State();
    public Object loadException;
    public int pendingCallbacks;

    public synchronized void drain() {
        if (pendingCallbacks > 0) {
            pendingCallbacks--;
        }
    }

    /** The registered waiters. */
    public static final class State {
        public final Set<WaiterKey> waiters = new HashSet<>();
    }
}
