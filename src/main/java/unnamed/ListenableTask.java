package unnamed;

/** A task that can be cancelled. */
public interface ListenableTask {
    boolean isCancelled();
}
