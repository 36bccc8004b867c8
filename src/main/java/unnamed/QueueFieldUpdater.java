/*
 * Performs compare-and-set on a QueueState's head, value and tail by locking on that QueueState.
 * All three use the same lock, so their updates exclude each other for one queue. Node next and
 * thread links are written as plain fields without the lock.
 */
package unnamed;

public final class QueueFieldUpdater extends UpdaterBase {
    public QueueFieldUpdater() {
        super(0);
    }

    @Override
    public final void setNextNode(WaitNode waitNode, WaitNode next) {
        waitNode.next = next;
    }

    @Override
    public final void setNodeThread(WaitNode waitNode, Thread thread) {
        waitNode.thread = thread;
    }

    @Override
    public final boolean compareAndSetHead(QueueState queueState, HeadNode expected, HeadNode update) {
        Object lock = queueState;
        boolean swapped = false;
        synchronized (lock) {
            // The check uses reference identity (==), not equals.
            if (queueState.head == expected) {
                queueState.head = update;
                swapped = true;
            }
            return swapped;
        }
    }

    @Override
    public final boolean compareAndSetValue(QueueState queueState, Object expected, Object update) {
        Object lock = queueState;
        boolean swapped = false;
        synchronized (lock) {
            if (queueState.value == expected) {
                queueState.value = update;
                swapped = true;
            }
            return swapped;
        }
    }

    @Override
    public final boolean compareAndSetTail(QueueState queueState, WaitNode expected, WaitNode update) {
        Object lock = queueState;
        boolean swapped = false;
        synchronized (lock) {
            if (queueState.tail == expected) {
                queueState.tail = update;
                swapped = true;
            }
            return swapped;
        }
    }
}
