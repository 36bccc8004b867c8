package unnamed;

/** A source of values that hands each one, as it comes, to a collector. */
public interface LayoutAccessor {
    Object collect(ValueCollector collector, SuspendContinuation continuation);
}
