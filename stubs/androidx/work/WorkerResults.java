package androidx.work;

/**
 * Not part of WorkManager: a small helper in its package that completes a Worker's result future
 * (the package-private mFuture), as the step that runs a Worker's doWork must
 * (unnamed.RefreshRunnable step 8).
 */
public final class WorkerResults {
    private WorkerResults() {
    }

    public static void set(Worker worker, ListenableWorker.Result result) {
        worker.mFuture.set(result);
    }

    public static void setException(Worker worker, Throwable error) {
        worker.mFuture.setException(error);
    }
}
