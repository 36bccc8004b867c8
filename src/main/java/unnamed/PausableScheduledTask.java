/*
 * Pauses one delayed job on a scheduled executor while the app is in the background. The
 * constructor registers the instance with the global lifecycle monitor. Going to the background
 * cancels a pending future and records how long was left. Returning to the foreground schedules
 * the job again with that remaining delay. Both transitions synchronize on this instance and use
 * paused to ignore repeated calls.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableScheduledTask implements LifecycleListener {
    public final ScheduledExecutorService executor;
    public final Clock2 clock;

    /**
     * The future of the last scheduling; it is cancelled on pause and replaced on resume.
     */
    public ScheduledFuture pendingTask;

    public DelayedJob task;
    public boolean paused;
    /**
     * Due time on the SystemClock.elapsedRealtime clock; -1 until set.
     */
    public long scheduledAtMs;
    /**
     * Time left when paused; -1 means nothing was pending.
     */
    public long remainingDelayMs;

    public PausableScheduledTask(ScheduledExecutorService executor, Clock2 clock) {
        this.scheduledAtMs = -1L;
        this.remainingDelayMs = -1L;
        this.task = null;
        this.paused = false;
        this.executor = executor;
        this.clock = clock;
        AppGlobals.instance.lifecycleMonitor.addListener(this);
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        if (foreground) {
            synchronized (this) {
                // A foreground call only acts after a pause, so repeated foreground events do
                // nothing.
                if (!this.paused) {
                    return;
                }
                // The job is rescheduled only when time remained and the old future was cancelled.
                // For example, a job due at 10000 and paused at 7000 runs 3000 ms after resuming.
                if (this.remainingDelayMs > 0L) {
                    Future pending = this.pendingTask;
                    if (pending != null && pending.isCancelled()) {
                        this.pendingTask = this.executor.schedule(this.task, this.remainingDelayMs, TimeUnit.MILLISECONDS);
                    }
                }
                this.paused = false;
            }
            return;
        }
        synchronized (this) {
            // A repeated background event keeps the remaining delay saved by the first one.
            if (this.paused) {
                return;
            }
            Future pending = this.pendingTask;
            if (pending != null && !pending.isDone()) {
                // cancel(true) also interrupts the job if it has already started running.
                this.pendingTask.cancel(true);
                long scheduledAtMs = this.scheduledAtMs;
                // This is zero or negative if the due time has passed, and then resuming does not
                // reschedule.
                this.remainingDelayMs = scheduledAtMs - SystemClock.elapsedRealtime();
            } else {
                this.remainingDelayMs = -1L;
            }
            this.paused = true;
        }
    }
}
