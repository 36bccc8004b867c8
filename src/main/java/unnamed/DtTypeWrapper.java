/*
 * Supplies a fixed StateValue through getCurrent and always reports itself as not flagged.
 */
package unnamed;

public final class DtTypeWrapper implements FlagInterface {
    public final StateValue delegate;

    public DtTypeWrapper(StateValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isFlagged() {
        return false;
    }

    @Override
    public final StateValue getCurrent() {
        return delegate;
    }
}
