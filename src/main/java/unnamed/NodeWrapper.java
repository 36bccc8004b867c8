package unnamed;

/** The node a pending-items deque keeps for an item. */
public class NodeWrapper {
    public final ItemWrapper item;

    public NodeWrapper(ItemWrapper item) {
        this.item = item;
    }
}
