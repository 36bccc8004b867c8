package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** An executor of the media loader that hands tasks to a service it owns and can shut down. */
public final class ExecutorWrapper implements Executor {
    public final ExecutorService service;
    public final int kind;

    public ExecutorWrapper(ExecutorService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        service.execute(runnable);
    }

    public void release() {
        service.shutdown();
    }
}
