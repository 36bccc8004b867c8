/*
 * Runs each given task at once, on the calling thread.
 */
package unnamed;

/** Runs deferred work. */
public class TimeData implements java.util.concurrent.Executor {
    public void execute(Runnable task) {
        task.run();
    }
}
