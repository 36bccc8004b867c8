/*
 * Performs compare-and-set on a FutureState's listener, value and waiter fields by locking that
 * FutureState, so each swap is atomic against other swaps on the same object. Waiter nodes are
 * linked with plain writes.
 */
package unnamed;

public final class AtomicUpdaterImpl extends AtomicUpdater {

    @Override
    public final boolean compareAndSetListeners(FutureState future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            // Compares by reference, not with equals(), so the swap happens only while the field
            // still holds the exact expected object.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final void setNext(WaiterNode state, WaiterNode next) {
        state.next = next;
    }

    @Override
    public final void setThread(WaiterNode state, Thread newThread) {
        state.thread = newThread;
    }
}
