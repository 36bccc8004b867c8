/*
 * Counts outstanding uses in refCount and keeps a lazily created first-in-first-out queue of
 * DispatchTasks, which runNextTask drains one at a time; choosing the next time and shutting down
 * are left to subclasses. A plain acquire also sets closing, and release calls shutdown() once the
 * count is zero or below while closing is set.
 */
package unnamed;

public abstract class TaskDispatcher extends Dispatcher2 {
    public static final int FLAG_NONE = 0;
    public boolean closing;
    public ObjectDeque queue;
    public long refCount;

    // a weighted use counts as 1 << 32 plain uses
    public final void release(boolean weighted) {
        // For example, acquire(false) then release(false) takes the count from 1 to 0 with closing
        // true, so shutdown() runs; weighted calls alone never set closing.
        long remaining = refCount - (weighted ? 4294967296L : 1L);
        refCount = remaining;
        if (remaining <= 0 && closing) {
            shutdown();
        }
    }

    public final void enqueue(DispatchTask task) {
        ObjectDeque queue = this.queue;
        if (queue == null) {
            queue = new ObjectDeque();
            this.queue = queue;
        }
        queue.addLast(task);
    }

    public final void acquire(boolean weighted) {
        refCount += weighted ? 4294967296L : 1L;
        if (!weighted) {
            closing = true;
        }
    }

    public abstract long selectNextTime();

    public abstract void shutdown();

    public final boolean runNextTask() {
        ObjectDeque queue = this.queue;
        if (queue == null) {
            return false;
        }
        // Returns false when no queue exists yet or it is empty; otherwise it runs the head task
        // on the calling thread and returns true.
        DispatchTask task = (DispatchTask) (queue.isEmpty() ? null : queue.removeFirst());
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
