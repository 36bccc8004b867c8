package unnamed;

/** One node of a NodeChain, linked to its parent and child. */
public class ChainNode {
    public ChainNode parent;
    public ChainNode child;
    public boolean attached;

    public void markAsAttached() {
        attached = true;
    }

    public void markAsDetached() {
        attached = false;
    }

    public void runAttachLifecycle() {
    }

    public void runDetachLifecycle() {
    }

    public void resetState() {
    }
}
