package unnamed;

/** One view registered to hear volume changes. */
public final class ListenerEntry {
    public final ViewRef view;

    public ListenerEntry(ViewRef view) {
        this.view = view;
    }
}
