package unnamed;

/** Told about a media player: metadata done, errors. */
public interface PlayerListener {
    void notifyMetadataDone();

    void report(String name, String key1, String value1, String key2, String value2);

    /** The visibility of the player's window changed; nothing to do by default. */
    default void onWindowVisibilityChanged(int visibility) {
    }
}
