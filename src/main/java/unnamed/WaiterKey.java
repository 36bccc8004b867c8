package unnamed;

import java.util.concurrent.Executor;

/** A waiter and the executor it is told on; equal when the waiters are the same. */
public final class WaiterKey {
    public final LoadWaiter waiter;
    public final Executor executor;

    public WaiterKey(LoadWaiter waiter, Executor executor) {
        this.waiter = waiter;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WaiterKey && ((WaiterKey) other).waiter == waiter;
    }

    @Override
    public int hashCode() {
        return waiter.hashCode();
    }
}
