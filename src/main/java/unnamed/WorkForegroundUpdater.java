/*
 * Extends WorkManager's WorkForegroundUpdater and exposes its task executor publicly, while the
 * database, processor and executor still go to the superclass.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** WorkManager's WorkForegroundUpdater, with the task executor its updates run on. */
public class WorkForegroundUpdater extends androidx.work.impl.utils.WorkForegroundUpdater {
    public final TaskExecutor taskExecutor;

    public WorkForegroundUpdater(WorkDatabase database, ForegroundProcessor processor, TaskExecutor taskExecutor) {
        super(database, processor, taskExecutor);
        this.taskExecutor = taskExecutor;
    }
}
