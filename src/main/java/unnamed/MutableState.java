package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A value that several threads read and replace by compare-and-set. */
public class MutableState {
    private final AtomicReference<Object> value;

    public MutableState(Object initial) {
        value = new AtomicReference<>(initial);
    }

    public Object getValue() {
        return value.get();
    }

    public boolean compareAndSet(Object expected, Object update) {
        return value.compareAndSet(expected, update);
    }
}
