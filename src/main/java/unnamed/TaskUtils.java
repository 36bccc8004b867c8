package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Helpers that make {@link ConfigTask}s. */
public final class TaskUtils {
    private TaskUtils() {
    }

    /** A task that already succeeded with {@code result}. */
    public static ConfigTask forResult(Object result) {
        return ConfigTask.forResult(result);
    }

    /** Runs {@code callable} on {@code executor}; the task completes with its value or exception. */
    public static ConfigTask call(final Callable callable, Executor executor) {
        final ConfigTask task = new ConfigTask();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.setResult(callable.call());
                } catch (Exception e) {
                    task.setException(e);
                }
            }
        });
        return task;
    }

    /** Runs {@code runnable} on {@code executor}; the task completes (with null) when it has run. */
    public static ConfigTask execute(final Runnable runnable, Executor executor) {
        return call(new Callable() {
            @Override
            public Object call() {
                runnable.run();
                return null;
            }
        }, executor);
    }
}
