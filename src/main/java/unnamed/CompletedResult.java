package unnamed;

/**
 * A yes/no result. Made with true it is complete at once; made with false it becomes true when it
 * is run (for example on a {@link TaskRunner}).
 */
public final class CompletedResult implements ResultFuture, ValueProvider, Runnable {
    private volatile boolean value;

    public CompletedResult(boolean value) {
        this.value = value;
    }

    @Override
    public void run() {
        value = true;
    }

    @Override
    public Object get() {
        return value;
    }
}
