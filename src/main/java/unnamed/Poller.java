package unnamed;

/** Something that is asked again on a schedule (RefreshRunnable step 15). */
public interface Poller {
    void poll();
}
