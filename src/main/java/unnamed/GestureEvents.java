/*
 * Keeps two reusable MotionEvents, built with action 1 (up) and action 0 (down) at time 0 and
 * position 0,0, alongside the scheduled executor passed in.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;

public final class GestureEvents {
    public MotionEvent upEvent = MotionEvent.obtain(0, 0, 1, 0.0f, 0.0f, 0);
    public MotionEvent downEvent = MotionEvent.obtain(0, 0, 0, 0.0f, 0.0f, 0);
    public final ScheduledExecutorService executor;

    public GestureEvents(ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
    }
}
