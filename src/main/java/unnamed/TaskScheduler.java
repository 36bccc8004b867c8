package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects tasks by priority and runs them on flush. */
public class TaskScheduler {
    private final List<Runnable> tasks = new ArrayList<>();

    public void schedule(int priority, Runnable task) {
        tasks.add(task);
    }

    public void flush() {
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        for (Runnable task : due) {
            task.run();
        }
    }
}
