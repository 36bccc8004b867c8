package unnamed;

/**
 * Linked-list node that records a waiting thread.
 */
public final class WaitNode {
    public volatile Thread thread;
    /** Link to next node. */
    public volatile WaitNode next;
    public WaitNode() {
        WaiterHandles.THREAD.set(this, Thread.currentThread());
    }

    /** Shared node that records no thread. */
    public static final WaitNode NONE = new WaitNode(0);

    public WaitNode(int i) {
    }
}
