package unnamed;

/** Receives the values a source hands out, one at a time. */
public interface ValueCollector {
    Object emit(Object value, SuspendContinuation continuation);
}
