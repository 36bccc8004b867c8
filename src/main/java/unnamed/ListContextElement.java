/*
 * Context element stored under the fixed KEY that hands out the items of a ListSource; combining,
 * lookup and key removal are passed to the shared ContextElements helpers.
 */
package unnamed;

import java.util.List;

public final class ListContextElement implements ItemSource, ContextElement {

    public static final TaggedKey KEY = new TaggedKey(20);
    public final ListSource delegate;

    public ListContextElement(ListSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextElements.plus(this, context);
    }

    @Override
    public final List getItems(Integer num) {
        // The count argument is ignored: every item the delegate returns is given back.
        return this.delegate.getAll();
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        // A single element folds by applying the operation once to the initial value and itself.
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext get(ContextKey key) {
        return ContextElements.get(this, key);
    }

    @Override
    public final ContextElement minusKey(ContextKey key) {
        return ContextElements.minusKey(this, key);
    }
}
