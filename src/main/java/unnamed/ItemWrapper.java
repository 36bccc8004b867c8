package unnamed;

/** One item, e.g. an ad click, waiting to be handled. */
public class ItemWrapper {
    public final Object item;

    public ItemWrapper(Object item) {
        this.item = item;
    }
}
