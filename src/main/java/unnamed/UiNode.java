package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a UI tree (a layout node): its children, its chain of modifier nodes, the owner it is
 * attached to and its semantics id.
 */
public class UiNode {
    public final List<UiNode> children = new ArrayList<>();
    public UiNode parent;
    public final NodeChain nodes = new NodeChain();
    public HostView interopView;
    public OwnerCallbacks subcompositionState;
    public boolean calculatingSemantics;
    public boolean deactivated;
    public int semanticsId;
    public OwnerView owner;
    public SemanticsConfig semanticsConfig;
    public boolean layoutInvalid;

    public boolean isAttached() {
        return owner != null;
    }

    public void insertChild(int index, UiNode child) {
        child.parent = this;
        children.add(index, child);
    }

    /** Moves count children starting at from so that they start at to. */
    public void moveChildren(int from, int to, int count) {
        if (from == to) {
            return;
        }
        for (int i = 0; i < count; i++) {
            UiNode child = children.remove(from > to ? from + i : from);
            children.add(from > to ? to + i : to + count - 1, child);
        }
    }

    public void removeChildren(int index, int count) {
        for (int i = index + count - 1; i >= index; i--) {
            children.remove(i).parent = null;
        }
    }

    public void removeAllChildren() {
        removeChildren(0, children.size());
    }

    public SemanticsConfig getSemanticsConfig() {
        return semanticsConfig;
    }

    /** Drops the cached semantics so that they are computed again. */
    public void invalidateSemantics() {
        semanticsConfig = null;
    }

    /** Marks the node for a new layout pass. */
    public static void invalidateLayout(UiNode node) {
        node.layoutInvalid = true;
    }
}
