/*
 * Holds one process-wide atomic reference that starts at LazyThreadSafety.DEFAULT.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder3 {
    public static final AtomicReference currentState = new AtomicReference(LazyThreadSafety.DEFAULT);
}
