package unnamed;

/** What a {@link Session} hands on with its state: the value it holds. */
public class Holder {
    public Object value;
}
