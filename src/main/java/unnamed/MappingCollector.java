package unnamed;

/** Passes each value on to another collector; kind tells how the value is turned first (0: as is). */
public final class MappingCollector implements ValueCollector {
    public final int kind;
    public final ValueCollector downstream;

    public MappingCollector(int kind, ValueCollector downstream) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, SuspendContinuation continuation) {
        return downstream.emit(value, continuation);
    }
}
