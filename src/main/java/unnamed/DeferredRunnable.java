package unnamed;

/** A ContentTask's deferred work; kind selects it. Consent is never given here (ConsentChecker), so it is never due and does nothing. */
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
