package unnamed;

/**
 * A request waiting for an image load: it is told the failure (release) under its own lock; its
 * guard checks it has not been recycled.
 */
public class LoadWaiter {
    public final Object lock = new Object();
    public final Guard guard = new Guard();
    public Object failure;
    public int status;

    public void release(Object failure, int status) {
        this.failure = failure;
        this.status = status;
    }

    /** Fails when the waiter has been recycled. */
    public static final class Guard {
        public volatile boolean recycled;

        public void check() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
