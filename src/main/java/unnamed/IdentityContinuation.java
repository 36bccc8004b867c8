package unnamed;

import java.util.concurrent.Executor;

/** The executor that runs a continuation at once, on the thread that completed the task before it. */
public enum IdentityContinuation implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
