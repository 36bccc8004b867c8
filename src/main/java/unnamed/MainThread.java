/*
 * Queues runnables onto the main looper through one handler that every caller shares; post returns
 * without running the task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public final class MainThread {
    /**
     * Created with the class, so the main looper must already exist when the class loads.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }
}
