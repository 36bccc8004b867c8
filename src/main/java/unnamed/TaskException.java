package unnamed;

/** Thrown from a task continuation; its cause is the failure of the task it read. */
public class TaskException extends RuntimeException {
    public TaskException(Throwable cause) {
        super(cause);
    }
}
