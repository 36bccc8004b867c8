/*
 * Holds the ValueProvider that Dispatcher.wrap returns for a DelegateProvider built from the given
 * index.
 */
package unnamed;

public final class DelegateHolder implements DelegateFactory {
    public final ValueProvider delegate;

    public DelegateHolder(int initIndex) {
        this.delegate = Dispatcher.wrap(new DelegateProvider(initIndex));
    }


}
