package unnamed;

import android.os.Looper;

/** Checks which thread a call runs on. */
public final class ThreadChecker {
    /** Runs tasks on the calling thread. */
    public static final java.util.concurrent.Executor directExecutor = Runnable::run;
    private ThreadChecker() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
