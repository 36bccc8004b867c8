package unnamed;

/** Keeps the bounds of the owner's nodes; told when a node changes. */
public class RectManager {
    public void onNodeChanged(UiNode node, boolean added) {
        UiNode.invalidateLayout(node);
    }
}
