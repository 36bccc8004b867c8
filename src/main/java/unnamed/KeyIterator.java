/*
 * Walks the keys of a KeyValueBundle's values map, cast to String, and refuses removal, so
 * iterating cannot change the bundle.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final Iterator iterator;

    public KeyIterator(KeyValueBundle bundle) {
        this.iterator = bundle.values.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        // A key that is not a String fails here with ClassCastException.
        return (String) iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }

}
