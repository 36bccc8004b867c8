package unnamed;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The event queue of the analytics stand-in (FirebaseAnalytics.a): tasks run one at a time, in
 * order, on a background thread. Events end in Logcat only.
 */
public final class EventDispatcher {

    static final String TAG = "FA";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Queues a task (for example a {@link LogEventTask}). */
    public void enqueue(Runnable task) {
        executor.execute(task);
    }

    /** Records a state signal of the analytics client (the number says which). */
    public void dispatch(int signal) {
        Log.d(TAG, "Signal " + signal);
    }
}
