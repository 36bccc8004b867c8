package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A queued network request: delivers its answer to the listener, or the error to the error listener. */
public class QueuedRequest {
    public final Object lock = new Object();
    public ErrorListener errorListener;
    public Listener listener;
    public final List<String> markers = new ArrayList<>();
    public boolean finished;

    public void deliverResponse(Object response) {
        Listener current;
        synchronized (lock) {
            current = listener;
        }
        if (current != null) {
            current.onResponse(response);
        }
    }

    public void addMarker(String marker) {
        markers.add(marker);
    }

    public void finish(String marker) {
        addMarker(marker);
        finished = true;
    }

    /** Told the answer of a request. */
    public interface Listener {
        void onResponse(Object response);
    }
}
