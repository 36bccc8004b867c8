package unnamed;

/** Tracks one device condition; value is its latest state, which the holders receive. */
public class ItemSource {
    public volatile Object value;
}
