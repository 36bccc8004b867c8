package unnamed;

/** A composition, which gives the values provided for keys. */
public interface zz {
    Object j(Object key);
}
