package unnamed;

import android.view.MotionEvent;

import java.util.ArrayDeque;

/**
 * TouchTracker holds the MotionEvent queue and tracking state.
 */
public final class TouchTracker {
    public final ArrayDeque<MotionEvent> touchQueue = new ArrayDeque<>();
    public Tracker tracker = new Tracker();
    public MotionEvent lastEvent;
}
