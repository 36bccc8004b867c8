package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Waits for the first draw of a view: on it, a DispatchRunnable3 step 7 is posted that marks the
 * draw done, removes this listener and drops the waiting callbacks.
 */
public class DrawListenerHolder implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final State state;
    private boolean posted;

    public DrawListenerHolder(View view, State state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void onDraw() {
        if (!posted) {
            posted = true;
            view.post(new DispatchRunnable3(7, this, this));
        }
    }

    /** Whether the view has drawn, and the callbacks waiting for it. */
    public static class State {
        public boolean drawn;
        public final List<Runnable> listeners = new ArrayList<>();
    }
}
