package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs one worker of a work spec: the worker, its future and its result. onWorkFinished tells the
 * listener (if any) once the result is known.
 */
public class WorkerRunner {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerWrapper");

    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public ListenableFuture<ListenableWorker.Result> workerFuture;
    public WorkResult result;
    public Runnable finishedListener;

    public WorkerRunner(WorkSpec workSpec, ListenableWorker worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }

    public void onWorkFinished() {
        if (finishedListener != null) {
            finishedListener.run();
        }
    }
}
