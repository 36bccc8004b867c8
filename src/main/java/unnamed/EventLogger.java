package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Records the events (numbers) of signal requests. */
public class EventLogger {
    public final List<Integer> events = new ArrayList<>();

    public Timing startTiming(int event) {
        return new Timing(this, event);
    }

    /** Sends a ping URL. No ad server is reachable here, so the ping is only logged. */
    public void send(String url, PingSettings settings, ResultQueue results, ReportContext context) {
        android.util.Log.d("EventLogger", "ping " + url);
    }

    public synchronized void logEvent(int event) {
        events.add(event);
    }
}
