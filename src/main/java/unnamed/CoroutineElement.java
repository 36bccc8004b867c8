/*
 * A single context element whose fold applies the operation once, to the initial value and this
 * element. getKey returns LazyThreadSafety.ELEMENT_KEY, and plus, minusKey and get defer to
 * ElementDefaults. The element carries a DurationScale of 1.0.
 */
package unnamed;

public final class CoroutineElement implements ContextElement {
    public final DurationScale scale = new DurationScale(1.0f);

    @Override
    public final ContextSet plus(ContextSet context) {
        return ElementDefaults.plus(this, context);
    }

    @Override
    public final ContextElement minusKey(ContextKey key) {
        return ElementDefaults.minusKey(this, key);
    }

    @Override
    public ContextKey getKey() {
        return LazyThreadSafety.ELEMENT_KEY;
    }

    @Override
    public final Object fold(FoldOperation operation, Object initial) {
        return operation.apply(initial, this);
    }

    @Override
    public final ContextSet get(ContextKey key) {
        return ElementDefaults.get(this, key);
    }
}
