package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs tasks one at a time on a background thread, in the order they were given. */
public final class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();

    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), new NamedThreadFactory(0));

    private TaskRunner() {
    }

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    /** Tasks given and not yet finished. */
    public int pendingCount() {
        return executor.getQueue().size() + executor.getActiveCount();
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
