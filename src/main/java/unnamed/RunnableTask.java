/*
 * A Runnable that calls execute on its Runner when run. Both switch branches do the same thing, so
 * taskId does not change the behavior.
 */
package unnamed;

public final class RunnableTask implements Runnable {
    public final int taskId;
    public final Runner owner;

    public RunnableTask(Runner runner, int id) {
        this.taskId = id;
        this.owner = runner;
    }

    public final void run() {
        switch (this.taskId) {
            case 0: {
                Runner first = (Runner) this.owner;
                first.execute();
                return;
            }
            default: {
                Runner other = (Runner) this.owner;
                other.execute();
                return;
            }
        }
    }
}
