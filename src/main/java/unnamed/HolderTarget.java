package unnamed;

/** What a kind-2 TaggedHolder acts for. */
public class HolderTarget {
}
