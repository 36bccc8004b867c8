/*
 * Coroutine base bound to an owner thread. unparkOwner calls LockSupport.unpark on that thread
 * unless Assertions3.equal matches it with the current thread. unpark releases a thread blocked in
 * park, or makes its next park return at once.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ParkingTask extends CoroutineBase {
    public final Thread ownerThread;
    public final TaskDispatcher resultHolder;

    public ParkingTask(ContextSet context, Thread ownerThread, TaskDispatcher resultHolder) {
        super(context, true);
        this.ownerThread = ownerThread;
        this.resultHolder = resultHolder;
    }

    // Wakes the owner thread unless completion happens on that same thread.
    @Override
    public final void unparkOwner(Object result) {
        Thread currentThread = Thread.currentThread();
        Thread ownerThread = this.ownerThread;
        if (!Assertions3.equal(currentThread, ownerThread)) {
            LockSupport.unpark(ownerThread);
        }
    }
}
