/*
 * Keeps a start time and a failure, but finish only hands the event code to the logger; neither
 * value is passed on.
 */
package unnamed;

import android.os.SystemClock;

/** Times one signal request: begin, then fail or finish. */
public class Timing {
    public final EventLogger logger;
    public final int event;
    public long startedAt;
    public Throwable failure;

    public Timing(EventLogger logger, int event) {
        this.logger = logger;
        this.event = event;
    }

    public void begin() {
        // elapsedRealtime keeps counting through deep sleep and is unaffected by wall-clock
        // changes.
        startedAt = SystemClock.elapsedRealtime();
    }

    public void fail(Throwable error) {
        failure = error;
    }

    public void finish() {
        logger.logEvent(event);
    }
}
