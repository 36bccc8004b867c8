package unnamed;

import java.util.ArrayDeque;

/** Requests that wait their turn: one runs at a time, the next starts when it ends. */
public class RequestQueue {
    private final ArrayDeque<PendingRequest> waiting = new ArrayDeque<>();
    private PendingRequest running;

    public void add(PendingRequest request) {
        waiting.add(request);
    }

    /** Runs a request now. */
    public void process(PendingRequest request) {
        running = request;
        waiting.remove(request);
        request.work.run();
    }

    public void complete(RequestResult result, PendingRequest request) {
        request.result = result;
        if (running == request) {
            running = null;
        }
    }

    public void fail(PendingRequest request) {
        if (running == request) {
            running = null;
        }
    }

    /** The next waiting request, or null when none waits or one still runs. */
    public PendingRequest next() {
        return running == null ? waiting.poll() : null;
    }
}
