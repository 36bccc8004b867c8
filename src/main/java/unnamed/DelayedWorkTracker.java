package unnamed;

import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

/** WorkManager's DelayedWorkTracker, with the scheduler that runs work once its delay is over. */
public class DelayedWorkTracker extends androidx.work.impl.background.greedy.DelayedWorkTracker {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("DelayedWorkTracker");
    public final GreedyScheduler immediateScheduler;

    public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler runnableScheduler) {
        super(scheduler, runnableScheduler);
        this.immediateScheduler = scheduler;
    }
}
