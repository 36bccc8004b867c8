package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks whether the app is in the foreground: when the last activity has stopped, a posted
 * RefreshRunnable step 27 tells the listeners that the app went to the background, unless an
 * activity came back in the meantime (pendingBackground cleared). kind and owner say which
 * caller built it.
 */
public class ActivityRef {
    public final int kind;
    public final Object owner;
    public final Object lock = new Object();
    public final AtomicBoolean pendingBackground = new AtomicBoolean(false);
    public final ArrayList<LifecycleListener> listeners = new ArrayList<>();
    public boolean activityStarted;
    /** The application whose activities are tracked; null until the tracker is started. */
    public android.app.Application application;

    public ActivityRef(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
