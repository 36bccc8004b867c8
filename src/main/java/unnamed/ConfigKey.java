package unnamed;

/** A settings key: its field number and its wire type. */
public final class ConfigKey implements ConfigItem {
    /** Field number of the default key. */
    public static final int DEFAULT_ID = 1;
    /** The key a bundle starts with. */
    public static final ConfigKey DEFAULT = new ConfigKey(DEFAULT_ID, (byte) 0);

    public final int id;
    public final byte type;

    public ConfigKey(int id, byte type) {
        this.id = id;
        this.type = type;
    }
}
