/*
 * Wraps a HashSet of boxed ints; add and remove return whether the set changed, so duplicates give
 * false.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** A set of int ids. */
public class IdSet {
    private final Set<Integer> ids = new HashSet<>();

    public boolean add(int id) {
        return ids.add(id);
    }

    public boolean remove(int id) {
        return ids.remove(id);
    }

    public boolean contains(int id) {
        return ids.contains(id);
    }
}
