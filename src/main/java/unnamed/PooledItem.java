package unnamed;

/** An object kept in a pool for reuse; owner and tag are cleared when it goes back. */
public class PooledItem {
    public Object owner;
    public Object tag;
}
