package unnamed;

/** Accessibility facts about one virtual node. */
public class NodeInfo {
}
