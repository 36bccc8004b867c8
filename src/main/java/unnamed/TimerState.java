package unnamed;

/** A timer with a pending time; stop ends it. */
public class TimerState {
    public long pendingTime;
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
