package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's in-process event bus: a screen registers a listener, {@link #post} hands every event
 * (e.g. a {@link SyncEvent} after a profile was edited) to all listeners on the main thread.
 */
public final class EventBus {
    /** Hears the events posted on the bus. */
    public interface Listener {
        void onEvent(Object event);
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void register(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            main.post(() -> deliver(event));
        }
    }

    private void deliver(Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
