package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Wraps the collector a {@link ValueStream} hands its values to, together with the coroutine
 * context the collection runs in. Values go on to the wrapped collector until
 * {@link #releaseIntercepted()} ends the collection; a value after that is refused, so a block
 * that keeps a reference to the collector cannot emit once it has returned.
 */
public final class SafeValueCollector implements ValueCollector {
    public final ValueCollector collector;
    public final CoroutineContext collectContext;
    private boolean released;

    public SafeValueCollector(ValueCollector collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = collectContext;
    }

    @Override
    public Object emit(Object value, SuspendContinuation continuation) {
        if (released) {
            throw new IllegalStateException("Flow collection has ended; emit is not allowed after it");
        }
        return collector.emit(value, continuation);
    }

    /** Ends the collection: later values are refused. */
    public void releaseIntercepted() {
        released = true;
    }
}
