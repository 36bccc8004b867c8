package unnamed;

import java.util.concurrent.Executor;

/** Runs each command at once on the calling thread. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    /** The same executor, under the name callers use. */
    public static final Executor executor = INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
