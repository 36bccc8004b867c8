package unnamed;

/** The head of every NodeChain; it carries no behavior. */
public class SentinelNode extends ChainNode {
}
