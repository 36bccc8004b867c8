package unnamed;

/** Runs a ContentTask's deferred work; kind selects it. */
public class DeferredRunnable implements Runnable {
    public final ContentTask task;
    public final int kind;

    public DeferredRunnable(ContentTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
