package unnamed;

/**
 * Listens to one tracked condition: value is the last state it received, key says to whom the
 * changes go, and dispatch passes a state on under that key.
 */
public abstract class ItemHolder {
    public Object key;
    public Object value;

    public abstract void dispatch(Object key, Object value);
}
