package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Records the events (numbers) of signal requests. */
public class EventLogger {
    public final List<Integer> events = new ArrayList<>();

    public Timing startTiming(int event) {
        return new Timing(this, event);
    }

    public synchronized void logEvent(int event) {
        events.add(event);
    }
}
