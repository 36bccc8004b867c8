/*
 * Extends WorkManager's WorkForegroundRunnable and keeps public copies of every constructor
 * argument, so other code can read the worker, spec, updater and executor; the superclass receives
 * the same values.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * WorkManager's WorkForegroundRunnable, with its parts open to the step (DispatchRunnable3 kind
 * 14) that moves the worker to the foreground once its ForegroundInfo is known.
 */
public class WorkForegroundRunnable extends androidx.work.impl.utils.WorkForegroundRunnable {
    /**
     * The log tag carries WorkManager's prefix, so this class's messages group with the library's
     * own.
     */
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable");
    /**
     * This is a separate future belonging to this subclass; it starts unset and completes only
     * when a caller sets it.
     */
    public final SettableFuture<Void> future = SettableFuture.create();
    public final Context context;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final WorkForegroundUpdater foregroundUpdater;
    public final TaskExecutor taskExecutor;

    public WorkForegroundRunnable(Context context, WorkSpec workSpec, ListenableWorker worker, WorkForegroundUpdater foregroundUpdater, TaskExecutor taskExecutor) {
        super(context, workSpec, worker, foregroundUpdater, taskExecutor);
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }
}
