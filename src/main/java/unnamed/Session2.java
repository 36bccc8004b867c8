package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A logging session that batches entries; flushPending hands the batch on and empties it. */
public class Session2 {
    public final List<Runnable> pending = new ArrayList<>();

    public synchronized void flushPending() {
        List<Runnable> batch = new ArrayList<>(pending);
        pending.clear();
        for (Runnable entry : batch) {
            entry.run();
        }
    }
}
