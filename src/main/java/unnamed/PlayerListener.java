package unnamed;

/** Told about a media player: metadata done, errors. */
public interface PlayerListener {
    void notifyMetadataDone();

    void report(String name, String key1, String value1, String key2, String value2);
}
