package unnamed;

/** A suspending call: run with its argument and the continuation to resume when it is done. */
public interface SuspendOperation {
    Object b(Object argument, SuspendContinuation continuation);
}
