package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes the touches of a view and lets none through. A screen lays a transparent "touch" view
 * over the parts that must not be touched (kind 3: the numbers screen, Number); the same handler
 * is what a touch router hands raw motion events to ({@link #onTouch(MotionEvent)}).
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int kind;

    public TouchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return onTouch(event);
    }

    /** Takes event; it goes no further. */
    public boolean onTouch(MotionEvent event) {
        return true;
    }
}
