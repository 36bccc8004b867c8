package unnamed;

/** The chain of modifier nodes of a UiNode, from head to tail. */
public class NodeChain {
    public Object head = new SentinelNode();
    public Object tail = head;
    /** The kinds of the nodes in the chain, one bit each. */
    public int aggregateKinds;

    public boolean has(int kind) {
        return (aggregateKinds & kind) != 0;
    }

    /** Runs the attach step of every attached node, head first. */
    public void runAttachLifecycle() {
        for (ChainNode node = (ChainNode) head; node != null; node = node.child) {
            if (node.attached) {
                node.runAttachLifecycle();
            }
        }
    }
}
