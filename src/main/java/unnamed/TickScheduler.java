package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A tick on the main thread about every frame (16 ms) while started, handed to the listener of
 * {@link HandlerSingleton}. {@link HandlerSingleton#setEnabled(boolean)} starts and stops it.
 */
public final class TickScheduler {
    public static final long TICK_MS = 16L;
    public static Handler handler;
    public static final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            HandlerSingleton state = HandlerSingleton.instance;
            if (state != null && state.listener != null) {
                state.listener.onTick(state.scale);
            }
            Handler h = handler;
            if (h != null) {
                h.postDelayed(this, TICK_MS);
            }
        }
    };

    private TickScheduler() {
    }

    public static void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(tickRunnable, TICK_MS);
        }
    }
}
