package unnamed;

/** Runs deferred work. */
public class TimeData {
    public void execute(Runnable task) {
        task.run();
    }
}
