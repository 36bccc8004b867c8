package unnamed;

/** Text direction heuristics: the default treats text without strong characters as left-to-right. */
public final class DirectionHeuristics {
    public static final MultiRoleWrapper defaultInstance = new MultiRoleWrapper((Crypto) null, false);

    private DirectionHeuristics() {
    }
}
