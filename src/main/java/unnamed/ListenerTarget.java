package unnamed;

/** The target of a scheduled listener call. */
public class ListenerTarget {
}
