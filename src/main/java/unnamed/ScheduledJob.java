package unnamed;

/** A job scheduled for later that can be cancelled. */
public interface ScheduledJob {
    void cancel();
}
