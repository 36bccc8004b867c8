/*
 * Holds an executor and a scheduler given at construction, plus a volatile enabled flag, true at
 * start, that any thread can read.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorHolder {

    public volatile boolean enabled = true;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;

    public ExecutorHolder(BackgroundExecutor executor, ScheduledExecutorService scheduler, ThreadConfig config) {
        this.executor = executor;
        this.scheduler = scheduler;
    }

}
