package unnamed;

/** Base tables of key streams (empty here: no program ships with this build). */
public final class KeyTables {
    public static final int[] base = new int[0];

    private KeyTables() {
    }
}
