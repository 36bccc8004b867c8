/*
 * Set of Integers that hands add, iteration and size to one HashSet; contains, remove and the
 * other AbstractSet operations are built on that iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;

/** A set of ints (table ids), kept in backing. */
public final class IntSet extends AbstractSet<Integer> {
    public final HashSet<Integer> backing = new HashSet<>();

    @Override
    public boolean add(Integer value) {
        return backing.add(value);
    }

    @Override
    public Iterator<Integer> iterator() {
        return backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
