package unnamed;

/** Releases what a component holds when it is torn down (RefreshRunnable step 28). */
public interface TeardownHandler {
    void teardown();
}
