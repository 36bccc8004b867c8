package unnamed;

import androidx.work.WorkerParameters;

/** Starts work by id through its processor. */
public class WorkLauncher {
    public final Processor processor;

    public WorkLauncher(Processor processor) {
        this.processor = processor;
    }

    /** Starts the work of a spec id. */
    public interface Processor {
        boolean startWork(String workSpecId, WorkerParameters.RuntimeExtras runtimeExtras);
    }
}
