package unnamed;

/**
 * Work that runs at most once at a time (RefreshRunnable step 22): running is guarded by runLock,
 * and a failure of runTask goes to errorReporter with code 2023.
 */
public abstract class BackgroundTask {
    public final Object runLock = new Object();
    public boolean running;
    public Reporter errorReporter;

    public abstract void runTask() throws Exception;

    /** Where failures are reported: a code, a time (or -1) and the exception. */
    public interface Reporter {
        void report(int code, long time, Exception e);
    }
}
