/*
 * Yields the stored value exactly once, even when it is null. After that hasNext is false, and
 * next calls ErrorLogger.noSuchElement and returns null.
 */
package unnamed;

public final class SingleValueIterator extends BaseIterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator(Object obj) {
        super(0);
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            ErrorLogger.noSuchElement();
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
