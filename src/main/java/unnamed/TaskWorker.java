package unnamed;

/**
 * Runs one continuation once a subscription event ends the task it waits on, and completes
 * resultTask with what the continuation returns (DispatchRunnable3 step 23).
 */
public class TaskWorker {
    public final ConfigTask resultTask;
    public final Continuation continuation;

    public TaskWorker(Continuation continuation, ConfigTask resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    /** Maps the event to the result of the next task. */
    public interface Continuation {
        Object then(SubscriptionEvent event) throws Exception;
    }
}
